package norvora.util.resources;

import norvora.util.type.DateTime;

import java.text.SimpleDateFormat;

/** Locale and formatting helpers. */
public class Locale {

  /**
   * @param dateTime the date-time
   * @param pattern the SimpleDateFormat pattern
   * @return the date-time in the pattern, in the server's zone
   */
  public static String getFormattedDateTime(DateTime dateTime, String pattern) {

    return new SimpleDateFormat(pattern).format(new java.util.Date(dateTime.asLong()));
  }
}
