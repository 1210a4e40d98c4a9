package norvora.util.client.domain.marshal;

import norvora.util.client.domain.ClientDomain;
import norvora.util.client.domain.util.DateTimeUtils;
import norvora.util.client.model.FormItem;
import norvora.util.common.JDEException;
import norvora.util.common.path.Path;
import norvora.util.common.plugin.PlugInException;
import norvora.util.type.DateTime;

import java.util.Map;

/**
 * Marshal for a datetime. Requires a date-domain and time-domain configuration
 * parameters. These are used to control how the date and time are individually
 * transformed.
 * 
 */
public class DateTimeMarshal extends AbstractDomainMarshal {

  /** Path step used to refer to the date value. */
  private static final String PARAM_DATE = "date"; //$NON-NLS-1$

  /** Path step used to refer to the time value. */
  private static final String PARAM_TIME = "time"; //$NON-NLS-1$

  /** Domain configuration property for date domain name. */
  private static final String DATE_DOMAIN_PROP = "date-domain"; //$NON-NLS-1$

  /** Domain configuration property for time domain name. */
  private static final String TIME_DOMAIN_PROP = "time-domain"; //$NON-NLS-1$

  /** {@inheritDoc} */
  @Override
  public Object preResolve(String uiFormat) throws MarshalException {

    // The converter's result is cast to DateTime, which get() relies on when it casts the data.
    try {

      return (DateTime) ((ClientDomain) getDomain()).getConverter().parse(
          uiFormat);

    } catch (JDEException e) {

      throw new MarshalException(
        -132000, // $JL-EXC$ method does not throw JDEException, so wrap it in MarshalException
        e, new String[] { getClass().getName() });
    }
  }

  /** {@inheritDoc} */
  @Override
  public String assemble(final Map<Path, FormItem> data)
    throws MarshalException {

    String time = null;
    String date = null;

    // Entries with an empty path and unknown selectors are ignored. A repeated selector keeps its
    // last value.
    for (final Map.Entry<Path, FormItem> entry : data.entrySet()) {

      final String value = entry.getValue().getValue();

      if (entry.getKey().isEmpty()) {

        continue;
      } else {

        final String elementName = entry.getKey().getStep(0).getSelector();

        if (elementName.equals(PARAM_TIME)) {

          time = value;
        } else if (elementName.equals(PARAM_DATE)) {

          date = value;
        }
      }
    }

    return getDateTimeValue(date, time);
  }

  /**
   * Construct a combined date and time string from the separate values.
   * 
   * @param date
   *          in ISO8601 8-digit format
   * @param time
   *          in ISO8601 6-digit format
   * @return combined date and time {@link String}
   */
  public String getDateTimeValue(String date, String time) {

    // Both empty gives an empty string, date only gives the date, and time only gives the time.
    // Both present gives "date time" with one space between them.
    StringBuffer buff = new StringBuffer();
    if (isNullOrEmpty(date) && isNullOrEmpty(time)) {
    } else if (!isNullOrEmpty(date)) {
      buff.append(date);
      if (!isNullOrEmpty(time)) {
        buff.append(" ");
        buff.append(time);
      }
    } else if (!isNullOrEmpty(time)) {
      buff.append(time);
    }

    return buff.toString();
  }

  /** {@inheritDoc} */
  @Override
  public String get(Object data, Path path) throws MarshalException {

    String name = path.getStep(0).getSelector();
    String value = null;

    // A zero date-time is compared by its long value and shown as blank for both the date and time
    // parts.
    if (DateTime.kZeroDateTime.asLong() == ((DateTime) data)
      .asLong()) {

      return "";
    }

    // Both parts are formatted with this marshal's locale and time zone. An unrecognised selector
    // returns null instead of throwing.
    if (name.equals(PARAM_DATE)) {

      value =
        DateTimeUtils.formatDate(((DateTime) data), this.getLocale(),
          this.getTimeZone());
    } else if (name.equals(PARAM_TIME)) {

      value =
        DateTimeUtils.formatTime(((DateTime) data), this.getLocale(),
          this.getTimeZone());
    }

    return value;
  }

  /**
   * Checks if the String is <code>null</code> or empty
   * 
   * @param string
   *          {@link String}
   * @return <code>true</code> if <code>null</code> or empty else return
   *         false
   */
  private boolean isNullOrEmpty(String string) {

    return ((string == null) || (string.length() == 0));
  }

  /**
   * {@inheritDoc}
   * <ul>
   * <li>Validates that the {@link #DATE_DOMAIN_PROP date-domain} parameter
   * is configured </li>
   * <li>Validates that the {@link #TIME_DOMAIN_PROP time-domain} parameter
   * is configured </li>
   * </ul>
   * 
   * @throws PlugInException
   *           if a required config parameter is not specified
   * @see {@link #DATE_DOMAIN_PROP}, {@link #TIME_DOMAIN_PROP}
   */
  @Override
  public boolean acceptConfiguration() throws PlugInException {

    // Both domain names are required and must not be empty. The date domain is checked first, so
    // when both are missing only its error is reported.
    String dateDomain = getProperty(DATE_DOMAIN_PROP);
    String timeDomain = getProperty(TIME_DOMAIN_PROP);

    if (null == dateDomain || 0 == dateDomain.length()) {

      throw new PlugInException(
        -121526, new String[] {
          getClass().getName(), DATE_DOMAIN_PROP });

    } else if (null == timeDomain || 0 == timeDomain.length()) {

      throw new PlugInException(
        -121526, new String[] {
          getClass().getName(), TIME_DOMAIN_PROP });

    }

    // The superclass checks run only once both properties are present.
    return super.acceptConfiguration();
  }

}
