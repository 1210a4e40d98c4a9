package norvora.util.type;

import norvora.util.exception.DateConversionException;

import java.util.Calendar;

/** A calendar date, held as its midnight in the server's zone. */
public class Date implements Comparable<Date> {

  /** The "no value" date: 0001-01-01. */
  public static final Date kZeroDate = new Date(DateTime.kZeroDateTime);

  /** Milliseconds since the epoch of the date's midnight. */
  private final long millis;

  /** @param dateTime the date-time whose calendar date is taken */
  public Date(DateTime dateTime) {

    Calendar calendar = dateTime.getCalendar();
    calendar.set(Calendar.HOUR_OF_DAY, 0);
    calendar.set(Calendar.MINUTE, 0);
    calendar.set(Calendar.SECOND, 0);
    calendar.set(Calendar.MILLISECOND, 0);
    millis = calendar.getTimeInMillis();
  }

  /**
   * Reads an 8-digit {@code yyyyMMdd} date, non-leniently: month 13 fails.
   *
   * @param text the date text
   * @return the date
   */
  public static Date getDate(String text) {

    // SimpleDateFormat lets the last of the abutting fields take one digit, so "1990107" would
    // read as 7 October 1990.
    if (text.length() != 8) {
      throw new DateConversionException(text);
    }
    return new Date(new DateTime(DateTime.parse(text, "yyyyMMdd")));
  }

  /** @return milliseconds since the epoch of the date's midnight */
  public long asLong() {

    return millis;
  }

  /** {@inheritDoc} */
  public int compareTo(Date other) {

    return Long.compare(millis, other.millis);
  }

  /** {@inheritDoc} */
  @Override
  public boolean equals(Object other) {

    return other instanceof Date && ((Date) other).millis == millis;
  }

  /** {@inheritDoc} */
  @Override
  public int hashCode() {

    return Long.hashCode(millis);
  }
}
