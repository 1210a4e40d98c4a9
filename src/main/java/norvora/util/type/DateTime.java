package norvora.util.type;

import norvora.util.client.domain.ClientDomain;
import norvora.util.exception.DateConversionException;

import java.text.ParsePosition;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.TimeZone;

/** An instant, held as milliseconds since the epoch. */
public class DateTime implements Comparable<DateTime> {

  /** The "no value" date-time: 0001-01-01 00:00 in the server's zone. */
  public static final DateTime kZeroDateTime = fromISO8601("00010101T000000");

  /** Milliseconds since the epoch. */
  private final long millis;

  /** @param millis milliseconds since the epoch */
  public DateTime(long millis) {

    this.millis = millis;
  }

  /**
   * Reads the generic form {@code yyyyMMdd'T'HHmmss} in the server's zone, or a time's
   * {@code HHmmss} as that time on 1 January 1970.
   *
   * @param text the generic form
   * @return the date-time
   */
  public static DateTime getDateTime(String text) {

    return text.length() == 6 ? new DateTime(parse(text, "HHmmss")) : fromISO8601(text);
  }

  /**
   * Reads the ISO 8601 basic form {@code yyyyMMdd'T'HHmmss} in the server's zone.
   *
   * @param text the text, e.g. "19991231T123000"
   * @return the date-time
   */
  public static DateTime fromISO8601(String text) {

    return new DateTime(parse(text, "yyyyMMdd'T'HHmmss"));
  }

  /**
   * Reads the whole text with the pattern, non-leniently, in the generic locale and the server's
   * zone.
   *
   * @param text the text
   * @param pattern the SimpleDateFormat pattern
   * @return milliseconds since the epoch
   */
  static long parse(String text, String pattern) {

    SimpleDateFormat format = new SimpleDateFormat(pattern, ClientDomain.GENERIC_LOCALE);
    format.setLenient(false);
    ParsePosition pos = new ParsePosition(0);
    java.util.Date date = format.parse(text, pos);
    if (date == null || pos.getIndex() < text.length()) {
      throw new DateConversionException(text);
    }
    return date.getTime();
  }

  /** @return a calendar in the server's zone set to this instant */
  public Calendar getCalendar() {

    Calendar calendar = Calendar.getInstance();
    calendar.setTimeInMillis(millis);
    return calendar;
  }

  /** @return milliseconds since the epoch */
  public long asLong() {

    return millis;
  }

  /**
   * Keeps the wall-clock reading of this instant in the server's zone and reads it in the given
   * zone.
   *
   * @param timeZone the zone
   * @return the adjusted date-time
   */
  public DateTime getTimeZoneAdjustedDateTime(TimeZone timeZone) {

    Calendar local = getCalendar();
    Calendar adjusted = Calendar.getInstance(timeZone);
    adjusted.setTimeInMillis(millis);
    for (int field : new int[] {Calendar.ERA, Calendar.YEAR, Calendar.MONTH,
        Calendar.DAY_OF_MONTH, Calendar.HOUR_OF_DAY, Calendar.MINUTE, Calendar.SECOND}) {
      adjusted.set(field, local.get(field));
    }
    return new DateTime(adjusted.getTimeInMillis());
  }

  /** {@inheritDoc} */
  public int compareTo(DateTime other) {

    return Long.compare(millis, other.millis);
  }

  /** {@inheritDoc} */
  @Override
  public boolean equals(Object other) {

    return other instanceof DateTime && ((DateTime) other).millis == millis;
  }

  /** {@inheritDoc} */
  @Override
  public int hashCode() {

    return Long.hashCode(millis);
  }
}
