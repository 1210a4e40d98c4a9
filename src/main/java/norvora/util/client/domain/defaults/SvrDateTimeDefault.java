/*
 * Gives the zero date-time as the assumed default and builds the displayed default in the user's
 * time zone, or in the JVM default zone when none is set. A configured default is reinterpreted in
 * that zone by formatting it and then parsing it again. Without one, the current date is adjusted
 * into that zone.
 */
package norvora.util.client.domain.defaults;

import norvora.omega3.user.DomainDefaultDate;
import norvora.util.client.domain.ClientDomainOptions;
import norvora.util.common.domain.DomainException;
import norvora.util.exception.DateConversionException;
import norvora.util.resources.Locale;
import norvora.util.type.DateTime;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.TimeZone;

/** Default for a SvrDateTime domain. */
public class SvrDateTimeDefault extends AbstractDefault {

  /** {@inheritDoc} */
  public Object getAssumedDefault() throws DomainException {

    return DEFAULT_DATETIME;
  }

  /** {@inheritDoc} */
  public Object getDisplayedDefault() throws DomainException {

    ClientDomainOptions options = getClientOptions();

    DateTime defaultValue = null;
    TimeZone userTimeZone = getTimeZone();
    if (userTimeZone == null) {
      userTimeZone = TimeZone.getDefault();
    }

    defaultValue = (DateTime) options.getDisplayedDefault();
    if (defaultValue != null) {
      defaultValue = getTimeZoneAdjustedDateTime(defaultValue, userTimeZone);
    } else {
      defaultValue = DomainDefaultDate
          .getCurrentDate().getTimeZoneAdjustedDateTime(userTimeZone);
    }

    return defaultValue;
  }

  /**
   * Adjust the given datetime to the timezone specified.
   *
   * @param dateTime
   *          The date and time.
   * @param timeZone
   *          The time zone.
   * @return The adjusted date and time.
   */
  private static DateTime getTimeZoneAdjustedDateTime(DateTime dateTime,
      TimeZone timeZone) {

    // The fields are written out as text and parsed again with timeZone set, so the same
    // wall-clock fields are read as local time in that zone.
    String formattedDateTime = Locale.getFormattedDateTime(dateTime,
        "yyyy-MM-dd HH:mm:ss");

    SimpleDateFormat dateTimeFormat = new SimpleDateFormat(
        "yyyy-MM-dd HH:mm:ss");
    // Strict parsing rejects out-of-range fields instead of rolling them over; such a failure
    // surfaces as a DateConversionException.
    dateTimeFormat.setLenient(false);
    dateTimeFormat.setTimeZone(timeZone);

    try {
      return new DateTime(dateTimeFormat.parse(formattedDateTime).getTime());
    } catch (ParseException e) {
      throw new DateConversionException(formattedDateTime);
    }
  }
}
