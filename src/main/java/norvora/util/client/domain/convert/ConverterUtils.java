package norvora.util.client.domain.convert;

import java.text.NumberFormat;
import java.text.ParsePosition;
import java.util.Locale;

/** Helpers of the converters. */
public class ConverterUtils {

  /**
   * Reads a number with the NumberFormat of the locale. The whole text must be read.
   *
   * @param text the text
   * @param locale the locale
   * @param integerOnly whether only a whole number is read
   * @return a Long when integerOnly (null past the long range), otherwise a Double; null when
   *   the text is not such a number
   */
  public static Number parseNumber(String text, Locale locale, boolean integerOnly) {

    if (text == null) {
      return null;
    }
    NumberFormat format = NumberFormat.getInstance(locale);
    format.setParseIntegerOnly(integerOnly);
    ParsePosition pos = new ParsePosition(0);
    Number number = format.parse(text, pos);
    if (number == null || pos.getIndex() < text.length()) {
      return null;
    }
    if (integerOnly) {
      return number instanceof Long ? number : null;
    }
    return Double.valueOf(number.doubleValue());
  }
}
