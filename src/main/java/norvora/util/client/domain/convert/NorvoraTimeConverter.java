/*
 * Converts DateTime values to and from time-only text. Formatting turns the zero DateTime into an
 * empty string and otherwise writes the time in the locale's format or in ISO form. parse first
 * tries the configured time pattern strictly in the default time zone. On any failure it falls
 * back to the inherited date-time parse, and if that also fails it reports the time format with a
 * sample time formatted by this class.
 */
package norvora.util.client.domain.convert;

import norvora.util.client.domain.util.DateTimeUtils;
import norvora.util.client.domain.util.TimeFormatStrings;
import norvora.util.type.DateTime;

import java.text.DateFormat;
import java.text.ParsePosition;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.TimeZone;

/**
 * Converts the time part of DateTime values using the configured time format.
 *
 */
public class NorvoraTimeConverter extends SvrDateTimeConverter {

  /**
   * {@inheritDoc}
   */
  @Override
  public String format(Object data) throws ConversionException {

    if (DateTime.kZeroDateTime.equals(data)) {

      return "";
    }

    return DateTimeUtils.formatTime((DateTime) data, getLocale());
  }

  // _________________________________________________________________________
  /**
   * {@inheritDoc}
   */
  @Override
  public String formatGeneric(Object data) throws ConversionException {

    if (DateTime.kZeroDateTime.equals(data)) {

      return "";
    }

    return DateTimeUtils.formatTimeISO((DateTime) data);
  }

  // _________________________________________________________________________
  /**
   * {@inheritDoc}
   */
  @Override
  public Object parse(String data) throws ConversionException {
    try {

      DateFormat timeFormat =
        new SimpleDateFormat(TimeFormatStrings.getFormat(), getLocale());

      timeFormat.setLenient(false);
      // The default zone matches the zone that SvrDateTimeConverter always returns from
      // getTimeZone.
      timeFormat.setTimeZone(TimeZone.getDefault());

      ParsePosition pos = new ParsePosition(0);

      Date javaDate = timeFormat.parse(data, pos);
      // Entire string was not parsed, so exit
      if (pos.getIndex() < data.length()) {
        throw new Exception();
      }
      return new DateTime(javaDate.getTime());
    } catch (Exception e) {

      try {

        // Text that holds both a date and a time can still be accepted through the inherited
        // date-time parse.
        return super.parse(data);
      } catch (ConversionException c) {

        // The sample is built from a fixed value, so the message shows the expected layout in the
        // user's locale.
        String formattedExample =
          format(DateTime.fromISO8601("19991231T123000"));

        throw new ConversionException(-122112,
          new String[] {TimeFormatStrings.getFormat(), formattedExample});
      }
    }
  }
}
