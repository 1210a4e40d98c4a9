/*
 * Converts Date values to and from text. format and formatGeneric turn the zero Date into an empty
 * string, and format also accepts a DateTime and writes only its date. parse strips trailing
 * blanks, rejects two-digit years, then parses strictly with the configured date format and needs
 * the whole string to be consumed. Each failure becomes one conversion error that names the
 * expected format. parseGeneric hands off to Date.getDate.
 */
package norvora.util.client.domain.convert;

import norvora.omega3.util.CDEJResources;
import norvora.util.client.domain.util.DateFormatStrings;
import norvora.util.client.domain.util.DateTimeUtils;
import norvora.util.common.util.StringUtils;
import norvora.util.type.Date;
import norvora.util.type.DateTime;

import java.text.DateFormat;
import java.text.ParsePosition;
import java.text.SimpleDateFormat;
import java.util.TimeZone;

/**
 * The default conversion code for Date instances. The source value must be
 * of type Date and the destination value must be of type String.
 *
 */
public class SvrDateConverter extends AbstractConverter {

  /**
   * {@inheritDoc}
   */
  @Override
  public String format(Object data) throws ConversionException {

    if (Date.kZeroDate.equals(data)) {

      return "";
    }

    // A DateTime is formatted through its own overload, so it is never cast to Date.
    if (data instanceof DateTime) {

      return DateTimeUtils.formatDate((DateTime) data, this.getLocale());
    }

    return DateTimeUtils.formatDate((Date) data, this.getLocale());
  }

  // _________________________________________________________________________
  /**
   * {@inheritDoc}
   */
  @Override
  public String formatGeneric(Object data) throws ConversionException {

    if (Date.kZeroDate.equals(data)) {

      return "";
    }

    // Unlike format, there is no DateTime branch here, so the value must be a Date.
    return DateTimeUtils.formatDateISO((Date) data);
  }

  // _________________________________________________________________________
  /**
   * {@inheritDoc}
   */
  @Override
  public Object parse(String data) throws ConversionException {

    // Remove any trailing blanks.
    String dateString = StringUtils.stripTrailingBlanks(data);

    try {

      DateFormat dateFormat =
        new SimpleDateFormat(DateFormatStrings.getFormat(), this.getLocale());

      // Reject input with a two digit year.
      String separator = DateFormatStrings.getSeparator();

      // Empty input also fails both year checks: indexOf gives -1 < 4, and in the other branch -1
      // >= 0 - 4, so it is never mapped to the zero Date.
      if (DateFormatStrings.getFormat().startsWith("yyyy")) {
        // For year-first formats the first separator must be at index 4 or later; with "/",
        // "99/12/31" (index 2) fails and "1999/12/31" (index 4) passes.
        if (dateString.indexOf(separator) < 4) {

          throw new Exception();
        }
      } else {
        // Otherwise at least four characters must follow the last separator; "31/12/99" has its
        // last "/" at 5 >= 8 - 4 and fails, while "31/12/1999" gives 5 < 6 and passes.
        if (dateString.lastIndexOf(separator) >= dateString.length() - 4) {

          throw new Exception();
        }
      }

      // Strict parsing rejects impossible dates such as 31 February instead of rolling them into
      // the next month.
      dateFormat.setLenient(false);
      dateFormat.setTimeZone(TimeZone.getDefault());

      ParsePosition pos = new ParsePosition(0);

      java.util.Date javaDate = dateFormat.parse(dateString, pos);
      // Entire string was not parsed, so exit
      if (pos.getIndex() < dateString.length()) {

        // parse with a ParsePosition returns null rather than throwing when it fails, and this
        // index check is what catches that case.
        throw new Exception();
      }

      return new Date(new DateTime(javaDate.getTime()));

    } catch (Exception e) {

      // Every failure above lands here, and the message carries the untrimmed input.
      String dateFormatString;

      // Prefer the configured date format, if there is one.
      if (CDEJResources
        .propertyExists("norvora.validation.calendar.dateFormat")) {
        dateFormatString =
          CDEJResources.getProperty("norvora.validation.calendar.dateFormat");
      } else {
        dateFormatString = DateFormatStrings.getFormat();
      }

      // Fall back to the default format if the property has no value.
      if (dateFormatString == null) {
        // The property can exist but have no value, so a null result falls back to the default
        // format.
        dateFormatString = DateFormatStrings.getFormat();
      }

      throw new ConversionException(-122102,
        new String[] {dateFormatString, data});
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

      // Any exception from the generic parse becomes a single conversion error that carries the
      // input.
      return Date.getDate(data);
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

    return Date.class;
  }

}
