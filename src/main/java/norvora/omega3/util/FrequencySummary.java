package norvora.omega3.util;

import java.text.MessageFormat;
import java.util.Locale;
import java.util.ResourceBundle;

/**
 * Describes a stored frequency pattern, a unit letter (D, W, M or Y) and an interval such as
 * "W2", as a sentence of one locale from FrequencySummary.properties.
 */
public class FrequencySummary {

  /** The locale of the sentence. */
  private final Locale locale;

  /** The stored pattern. */
  private String pattern;

  /** @param locale the locale of the sentence */
  public FrequencySummary(Locale locale) {

    this.locale = locale;
  }

  /** @param pattern the stored pattern */
  public void setPattern(String pattern) {

    this.pattern = pattern;
  }

  /** @return the sentence, e.g. "Every 2 weeks" */
  public String getText() {

    ResourceBundle texts = ResourceBundle.getBundle("FrequencySummary", locale,
      ResourceBundle.Control.getNoFallbackControl(ResourceBundle.Control.FORMAT_PROPERTIES));
    return new MessageFormat(texts.getString(pattern.substring(0, 1)), locale)
      .format(new Object[] {Integer.valueOf(pattern.substring(1))});
  }
}
