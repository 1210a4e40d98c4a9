package norvora.util.client.domain.convert;

import norvora.omega3.util.CDEJResources;
import norvora.util.client.domain.util.DateFormatStrings;
import norvora.util.client.domain.util.DateTimeUtils;
import norvora.util.client.domain.util.TimeFormatStrings;
import norvora.util.common.util.StringUtils;
import norvora.util.type.DateTime;

import java.text.DateFormat;
import java.text.ParsePosition;
import java.text.SimpleDateFormat;
import java.util.Date;

/**
 * The default conversion code for DateTime instances. The source value must be
 * of type DateTime and the destination value must be of type String.
 *
 */
public class DateTimeConverter extends AbstractConverter {

  /**
   * {@inheritDoc}
   */
  @Override
  public String format(Object data) throws ConversionException {

    // The zero DateTime stands for no value and formats as an empty string.
    if (DateTime.kZeroDateTime.equals(data)) {

      return "";
    }

    return DateTimeUtils.formatDateTime(
        (DateTime) data, getLocale(), getTimeZone());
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

    return DateTimeUtils.formatDateTimeISO((DateTime) data, getTimeZone());
  }

  // _________________________________________________________________________
  /**
   * Only strings with both the date and time are allowed.
   * {@inheritDoc}
   */
  @Override
  public Object parse(String data) throws ConversionException {

    // Remove any trailing blanks.
    String dateTimeString = StringUtils.stripTrailingBlanks(data);

    // An empty or blank string maps to the zero DateTime.
    if (dateTimeString.equals("")) {

      return DateTime.kZeroDateTime;
    }
    try {
      DateFormat dateTimeFormat =
        new SimpleDateFormat(DateFormatStrings.getFormat() + " "
          + TimeFormatStrings.getFormat(), getLocale());

      // Reject input with a two digit year.
      String separator = DateFormatStrings.getSeparator();

      // Two-digit years are rejected. With a year-first format, at least four characters must come
      // before the first separator; with "-" as the separator, "99-12-31 10:00" has the separator
      // at index 2 and fails.
      if (DateFormatStrings.getFormat().startsWith("yyyy")) {
        if (dateTimeString.indexOf(separator) < 4) {

          throw new Exception();
        }
      } else {
        // With no space, indexOf returns -1 and substring throws. The catch turns this into the
        // format error, so date-only input is rejected.
        String datePart =
          dateTimeString.substring(0, dateTimeString.indexOf(" "));
        // With the year last, the date part must end in at least four characters after the last
        // separator: in "31/12/99" the last '/' is at 5 and 5 >= 8 - 4 fails, while "31/12/1999"
        // passes because 5 < 6.
        if (datePart.lastIndexOf(separator) >= datePart.length() - 4) {

          throw new Exception();
        }
      }

      // Non-lenient parsing rejects values such as month 13. The time zone comes from
      // getTimeZone(), which subclasses may override.
      dateTimeFormat.setLenient(false);
      dateTimeFormat.setTimeZone(getTimeZone());

      ParsePosition pos = new ParsePosition(0);

      Date javaDate = dateTimeFormat.parse(dateTimeString, pos);
      // Entire string was not parsed, so exit
      if (pos.getIndex() < dateTimeString.length()) {

        throw new Exception();
      }

      return new DateTime(javaDate.getTime());
    } catch (Exception exc) {
      String dateFormatString;

      // Prefer the configured date format, if there is one.
      if (CDEJResources
        .propertyExists("norvora.validation.calendar.dateFormat")) {
        dateFormatString =
          CDEJResources.getProperty("norvora.validation.calendar.dateFormat");
      } else {
        dateFormatString = DateFormatStrings.getFormat();
      }

      String dateTimeFormatString;

      // Prefer the configured date-time format, if there is one.
      if (CDEJResources
        .propertyExists("norvora.validation.calendar.dateTimeFormat")) {
        dateTimeFormatString =
          CDEJResources.getProperty("norvora.validation.calendar.dateTimeFormat");
      } else {
        dateTimeFormatString = TimeFormatStrings.getFormat();
      }

      throw new ConversionException(-122103, new String[] {
          dateFormatString + " " + dateTimeFormatString, data});
    }
  }

  // _________________________________________________________________________
  /**
   * {@inheritDoc}
   */
  @Override
  public Object parseGeneric(String data) throws ConversionException {

    if (data == null) {

      throw new NullPointerException(this.getClass().getName());
    }
    try {

      // Any failure while reading the generic form is reported with the original string.
      return DateTime.getDateTime(data);
    } catch (Exception e) {

      throw new ConversionException(-122202, data);
    }
  }

  // _________________________________________________________________________
  /**
   * {@inheritDoc}
   */
  @Override
  public Class<?> getDomainClass() {

    return DateTime.class;
  }
}
