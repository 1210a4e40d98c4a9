package norvora.util.client.domain.marshal;

import norvora.omega3.util.CDEJResources;
import norvora.util.client.domain.ClientDomain;
import norvora.util.client.domain.util.DateFormatStrings;
import norvora.util.client.domain.util.DateTimeUtils;
import norvora.util.client.model.FormItem;
import norvora.util.common.JDEException;
import norvora.util.common.path.Path;
import norvora.util.type.Date;

import java.util.Map;
import java.util.Objects;

/**
 * Marshall for a birth date.
 * 
 */
public class BirthdateMarshal extends AbstractDomainMarshal {

  /** Path step used to refer to the day value. */
  private static final String PARAM_DAY = "dd"; //$NON-NLS-1$

  /** Path step used to refer to the month value. */
  private static final String PARAM_MONTH = "mm"; //$NON-NLS-1$

  /** Path step used to refer to the year value. */
  private static final String PARAM_YEAR = "yy"; //$NON-NLS-1$

  /**
   * Converts the UI text into an 8-digit yyyyMMdd string, which get() slices by position. A zero
   * date gives null, which get() turns into an empty string.
   */
  public Object preResolve(String uiFormat) throws MarshalException {

    try {
      // parse the data using the domain converter
      Date dateObject =
        (Date) ((ClientDomain) getDomain()).getConverter().parse(uiFormat);

      // The parsed data may be a zero date.
      if (Date.kZeroDate.equals(dateObject)) {

        return null;
      }

      // return as 8-digit ISO8601
      return DateTimeUtils.formatDateISO(dateObject);

    } catch (JDEException e) {

      throw new MarshalException(
        -132000, // $JL-EXC$ method does not throw JDEException, so wrap it in MarshalException
        e, new String[] { getClass().getName() });
    }
  }

  /** {@inheritDoc} */
  @Override
  public String assemble(Map<Path, FormItem> data) throws MarshalException {

    // Notes :
    // Must use the domain supplied Converter.
    //

    String day = null;
    String month = null;
    String year = null;

    boolean haveException = false;
    int blanks = 0;

    // The day, month and year parts must all be present. Otherwise the marker carries the part
    // count, e.g. two items give "__o3_INCOMPLETEDATA.2".
    if (data.size() != 3) {
      return String.format("%s.%s",
        "__o3_INCOMPLETEDATA", String
        .valueOf(data
        .size()));
    }

    for (Map.Entry<Path, FormItem> entry : data.entrySet()) {

      String value = entry.getValue().getValue();
      try {
        // Any non-numeric part, blank or not, counts as a blank. Its field stays null, so
        // replaceValidParts keeps that part's placeholder.
        Integer.parseInt(value);
      } catch (NumberFormatException nfe) {
        haveException = true;
        blanks++;
        continue;
      }

      if (entry.getKey().isEmpty()) {

        continue;

      } else {

        String elementName = entry.getKey().getStep(0).getSelector();

        if (elementName.equals(PARAM_DAY)) {

          // A one-digit day or month is zero-padded, "7" becoming "07", so the assembled string
          // stays 8 characters long. The year is not padded.
          day = (value.length() == 1) ? "0" + value : value;
        } else if (elementName.equals(PARAM_MONTH)) {

          month = (value.length() == 1) ? "0" + value : value;
        } else if (elementName.equals(PARAM_YEAR)) {

          year = value;
        }
      }
    }

    if (haveException) {

      // Three non-numeric parts are treated as no date at all rather than as a parse failure.
      if (blanks == 3) {

        return "";
      }

      String partialDate = replaceValidParts(day, month, year);
      return String.format("%s.%s",
        "__o3_PARSEFAILED", partialDate);
    }

    // Builds yyyy + MM + dd in the same layout preResolve produces.
    StringBuffer buff = new StringBuffer(year).append(month).append(day);

    // Numeric but impossible values, such as month 13, fail here and return the "__o3_PARSEDATE"
    // marker with the valid parts filled in.
    try {
      Date assembledDate = Date.getDate(buff.toString());
      return ((ClientDomain) getDomain()).getConverter().format(assembledDate);

    } catch (Exception e) {

      return String.format("%s.%s",
        "__o3_PARSEDATE", replaceValidParts(day,
        month, year));
    }
  }

  // ___________________________________________________________________________
  /**
   * Function determines what section of the date format is has valid input for
   * and returns the edited format with the valid section and placeholders for
   * invalid section.
   * 
   * @param day
   *          in dd format else <code>null</code>
   * @param monthIn
   *          in mm format else <code>null</code>
   * @param year
   *          in yyyy format else <code>null</code>
   * @return edited date format {@link String}
   */
  private String replaceValidParts(String day, String monthIn, String year) {

    // The user's date format is the template. Each non-null part replaces its pattern letters and
    // each null part keeps them as a placeholder. String.replace swaps every occurrence of the
    // matched run.
    String format = DateFormatStrings.getFormat();

    int yStart, yEnd;

    if (year != null) {

      // The whole run from the first to the last 'y' is replaced by the year as entered.
      yStart = format.indexOf('y');
      yEnd = format.lastIndexOf('y');
      format =
        format.replace(format.substring(yStart, yEnd + 1), year);
    }

    int dStart, dEnd;

    if (day != null) {

      dStart = format.indexOf('d');

      dEnd = format.lastIndexOf('d');
      // A single-letter day pattern takes the day without its leading zero, so "07" becomes "7".
      if (dStart != dEnd) {

        format = format.replace(format.substring(dStart, dEnd + 1),
          day);
      } else {

        format =
          format.replace(format.substring(dStart, dEnd + 1), day
            .charAt(0) == '0' ? day.substring(1) : day);
      }
    }

    int mStart, mEnd;

    if (monthIn != null) {

      String month = monthIn;
      // The length of the M run picks the form: 3 gives a short month name, 4 a full name, 1 a
      // bare number, and anything else the two-digit value. A month with no name, such as 13,
      // keeps its placeholder.
      mStart = format.indexOf('M');
      mEnd = format.lastIndexOf('M') + 1;
      int mLength = mEnd - mStart;

      switch (mLength) {

        case 1: // M only
          month = month.replaceFirst("^0", ""); //$NON-NLS-1$
          format =
            format.replace(format.substring(mStart, mEnd), month);
          break;

        case 4:
          month = month.replaceFirst("^0", ""); //$NON-NLS-1$ //$NON-NLS-2$
          format =
            format.replace(format.substring(mStart, mEnd), Objects.toString(CDEJResources
              .getProperty("Text.month" + month), //$NON-NLS-1$
              format.substring(mStart, mEnd)));
          break;

        case 3:
          // The resource key is built from the month without its leading zero, e.g. "03" gives
          // "Text.shortMonth3" and "10" gives "Text.shortMonth10".
          month = month.replaceFirst("^0", ""); //$NON-NLS-1$ //$NON-NLS-2$
          format =
            format.replace(format.substring(mStart, mEnd), Objects.toString(CDEJResources
              .getProperty("Text.shortMonth" + month), //$NON-NLS-1$
              format.substring(mStart, mEnd)));

          break;

        case 2:
        default:
          format =
            format.replace(format.substring(mStart, mEnd), month);
          break;

      }
    }

    return format;
  }

  /** {@inheritDoc} */
  @Override
  public String get(Object data, Path path) throws MarshalException {

    // Slices the yyyyMMdd string: yy takes characters 0-4, mm takes 4-6 and dd takes the rest.
    String name = path.getStep(0).getSelector();
    String fullDate = (String) data;

    // The null that preResolve returns for a zero date is shown as an empty field.
    if (data == null) {
      return "";
    }

    String value = null;

    if (name.equals(PARAM_DAY)) {

      value = fullDate.substring(6);

    } else if (name.equals(PARAM_MONTH)) {

      value = fullDate.substring(4, 6);

    } else if (name.equals(PARAM_YEAR)) {

      value = fullDate.substring(0, 4);

    } else {

      // unknown part
      throw new MarshalException(
        -121613,
        new String[] { getClass().getName(), path.toString() });
    }

    return value;
  }

}
