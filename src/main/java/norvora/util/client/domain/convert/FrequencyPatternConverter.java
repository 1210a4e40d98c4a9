package norvora.util.client.domain.convert;

import norvora.omega3.util.FrequencySummary;

/**
 * A converter that converts between the different frequency formats. The
 * source value must be of type String and the destination value
 * must be of type String. The generic String value is used when storing
 * in the database. The localized string value is used when presenting
 * to the user.
 *
 */
public class FrequencyPatternConverter extends SvrStringConverter {

  // _________________________________________________________________________
  /**
   * Adds localized description support to the string handling.
   * This method uses FrequencySummary's setPattern function to set the
   * generic format. Once set, FrequencySummary's getText funtion
   * returns the string representation. An empty pattern is formatted
   * as an empty string.<p><p>
   * {@inheritDoc}
   */
  @Override
  public String format(Object data) throws ConversionException {

    String pattern = (String) data;
    String description = "";
    // An empty pattern formats as an empty string without creating a FrequencySummary. A null
    // value throws NullPointerException on equals.
    if (!pattern.equals("")) {

      // The summary is built for this converter's locale, so the description text is localized.
      FrequencySummary freq = new FrequencySummary(this.getLocale());

      freq.setPattern(pattern);
      description = freq.getText();
    }
    return description;
  }
}
