package norvora.util.client.domain.util;

import norvora.util.client.domain.ClientDomain;
import norvora.util.type.Date;
import norvora.util.type.DateTime;

import java.text.SimpleDateFormat;
import java.util.Locale;
import java.util.TimeZone;

/**
 * Date and time helpers. Localized forms use the configured date and time patterns; a null time
 * zone means the server's.
 */
public class DateTimeUtils {

  /** @return today */
  public static Date getCurrentDate() {

    return new Date(getCurrentDateTime());
  }

  /** @return now */
  public static DateTime getCurrentDateTime() {

    return new DateTime(System.currentTimeMillis());
  }

  /**
   * @param date the date
   * @param locale the locale
   * @return the date in the configured date pattern
   */
  public static String formatDate(Date date, Locale locale) {

    return format(date.asLong(), DateFormatStrings.getFormat(), locale, null);
  }

  /**
   * @param dateTime the date-time
   * @param locale the locale
   * @return its date in the server's zone, in the configured date pattern
   */
  public static String formatDate(DateTime dateTime, Locale locale) {

    return formatDate(dateTime, locale, null);
  }

  /**
   * @param dateTime the date-time
   * @param locale the locale
   * @param timeZone the zone, or null
   * @return its date in the zone, in the configured date pattern
   */
  public static String formatDate(DateTime dateTime, Locale locale, TimeZone timeZone) {

    return format(dateTime.asLong(), DateFormatStrings.getFormat(), locale, timeZone);
  }

  /**
   * @param date the date
   * @return the date as yyyyMMdd
   */
  public static String formatDateISO(Date date) {

    return format(date.asLong(), "yyyyMMdd", ClientDomain.GENERIC_LOCALE, null);
  }

  /**
   * @param dateTime the date-time
   * @param locale the locale
   * @param timeZone the zone, or null
   * @return the date pattern, a space and the time pattern, in the zone
   */
  public static String formatDateTime(DateTime dateTime, Locale locale, TimeZone timeZone) {

    return format(dateTime.asLong(),
      DateFormatStrings.getFormat() + " " + TimeFormatStrings.getFormat(), locale, timeZone);
  }

  /**
   * @param dateTime the date-time
   * @param timeZone the zone, or null
   * @return the date-time as yyyyMMdd'T'HHmmss in the zone
   */
  public static String formatDateTimeISO(DateTime dateTime, TimeZone timeZone) {

    return format(dateTime.asLong(), "yyyyMMdd'T'HHmmss", ClientDomain.GENERIC_LOCALE, timeZone);
  }

  /**
   * @param dateTime the date-time
   * @param locale the locale
   * @return its time in the server's zone, in the configured time pattern
   */
  public static String formatTime(DateTime dateTime, Locale locale) {

    return formatTime(dateTime, locale, null);
  }

  /**
   * @param dateTime the date-time
   * @param locale the locale
   * @param timeZone the zone, or null
   * @return its time in the zone, in the configured time pattern
   */
  public static String formatTime(DateTime dateTime, Locale locale, TimeZone timeZone) {

    return format(dateTime.asLong(), TimeFormatStrings.getFormat(), locale, timeZone);
  }

  /**
   * @param dateTime the date-time
   * @return its time in the server's zone as HHmmss
   */
  public static String formatTimeISO(DateTime dateTime) {

    return format(dateTime.asLong(), "HHmmss", ClientDomain.GENERIC_LOCALE, null);
  }

  /**
   * @param millis milliseconds since the epoch
   * @param pattern the SimpleDateFormat pattern
   * @param locale the locale
   * @param timeZone the zone, or null for the server's
   * @return the formatted instant
   */
  private static String format(long millis, String pattern, Locale locale, TimeZone timeZone) {

    SimpleDateFormat format = new SimpleDateFormat(pattern, locale);
    if (timeZone != null) {
      format.setTimeZone(timeZone);
    }
    return format.format(new java.util.Date(millis));
  }
}
