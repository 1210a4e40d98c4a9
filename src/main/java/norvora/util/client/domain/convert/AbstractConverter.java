package norvora.util.client.domain.convert;

import norvora.util.client.domain.AbstractClientDomainPlugIn;
import norvora.util.client.domain.ClientDomain;
import norvora.util.client.domain.ClientDomainOptions;
import norvora.util.client.domain.compare.DomainComparator;
import norvora.util.client.plugin.ClientPlugInException;
import norvora.util.common.plugin.PlugInException;
import norvora.util.common.util.StringUtils;

import java.text.NumberFormat;
import java.util.Locale;

/**
 * A base class to be used by domain converter implementations. It uses the
 * domain options associated with the domain being converted by this plug-in
 * to provide basic initialization and validation.
 *
 * Some of the common validations performed by this class can be outlined as follows:
 *
 * Compares the value supplied against domain specific domain options such as
 * MIN_SIZE, MAX_SIZE, MIN_VALUE and MAX_VALUE as defined in the
 * {@link ClientDomainOptions} class. The value is evaluated and an exception
 * is generated if required.
 */
public abstract class AbstractConverter extends AbstractClientDomainPlugIn
  implements ClientDomainConverter {

  // _________________________________________________________________________
  /**
   * {@inheritDoc}
   */
  public String getName() {
    // Identifies this plug-in as the converter for its domain; subclasses inherit this name unless
    // they override it.
    return "converter";
  }

  // _________________________________________________________________________
  /**
   * Formats a value based on the conversion rules for this domain. The supplied
   * value is assumed to have passed validation. This operation may be invoked
   * on a localized value or a generic value.
   *
   * @param data The data to be formatted.
   *
   * @return A string representing the formatted value.
   *
   * @throws ConversionException Any exceptional conditions encountered
   *   during the processing of this method are reported
   *   using this exception.
   *
   * @see #formatGeneric
   * @see #parse
   * @see #parseGeneric
   */
  public String format(Object data) throws ConversionException {

    // Numbers use the NumberFormat of getLocale(), so grouping and decimal marks follow the user's
    // locale; for example, 1234.5 in an English locale gives "1,234.5".
    if (data instanceof Number) {

      return NumberFormat.getInstance(getLocale()).format(data);
    }

    // Any other value uses toString(), so a null value throws NullPointerException here rather
    // than a ConversionException.
    return data.toString();
  }

  // _________________________________________________________________________
  /**
   * Generates a generic String from a value based on the conversion rules for
   * this domain. The supplied value is assumed to have passed validation.
   *
   * This operation is invoked to generate a value for inclusion in a given
   * format which may be interpreted by Cúram's generic data interface rules.
   * The host of a generic data interface (such as in a web service) is
   * responsible for ensuring the result String is formatted correctly.
   *
   * @param data The data to be formatted.
   *
   * @return A string representing the formatted value.
   *
   * @throws ConversionException Any exceptional conditions encountered
   *   during the processing of this method are reported
   *   using this exception.
   *
   * @see #format
   * @see #parse
   * @see #parseGeneric
   */
  public String formatGeneric(Object data) throws ConversionException {

    // The generic form ignores the locale, so a number is written without grouping, for example
    // "1234.5".
    return data.toString();
  }

  // _________________________________________________________________________
  /**
   * Parses a generic String into a value based on the conversion rules for this
   * domain. The supplied value is assumed to have passed validation.
   *
   * This operation is invoked when parsing a value from a given format which
   * may be interpreted by Cúram's generic data interface rules.  Each host of
   * a generic data interface (such as a web service) is responsible for
   * ensuring the parameter String is formatted correctly.
   *
   * @param data The generic data to be parsed.
   *
   * @return The parsed value.
   *
   * @throws ConversionException Any exceptional conditions encountered
   *   during the processing of this method are reported
   *   using this exception.
   *
   * @see #format
   * @see #formatGeneric
   * @see #parse
   */
  public Object parseGeneric(String data) throws ConversionException {

    // Default implementation is the same as for the localized variant
    return parse(data);
  }

  // _________________________________________________________________________
  /**
   * Validates a Java object value for this domain type.
   *
   * This is a null validation only.
   *
   * @param data The value to be validated.
   *
   * @throws ConversionException Any exceptional conditions encountered
   *   during the processing of this method are reported
   *   using this exception.
   */
  public void validate(Object data) throws ConversionException {

    // A null value is reported as a NullPointerException carrying the converter class name, not as
    // a ConversionException, so callers that catch only ConversionException will not catch it.
    if (data == null) {

      throw new NullPointerException(this.getClass().getName());
    }
  }

  // _________________________________________________________________________
  /**
   * Includes pre-validation code which is common to converters of all data
   * types.
   *
   * @param data The value to be pre-validated.
   *
   * @throws ConversionException Any exceptional conditions encountered
   *   during the processing of this method are reported
   *   using this exception.
   */
  public void preValidate(Object data) throws ConversionException {

    DomainComparator comparator = getClientComparator();

    ClientDomainOptions options = getClientOptions();

    Object min = options.getMinValue();
    Object max = options.getMaxValue();

    // A null bound means no limit on that side. Both bounds are inclusive: a value equal to min or
    // max passes. The bounds are formatted with format(), so the message shows them in the user's
    // locale. Each combination of bounds has its own message code.
    if (min!= null && max!= null) {

      if (comparator.compare(data, min)<0 || comparator.compare(data, max)>0) {

        throw new ConversionException(-122122,
          new String[] {format(min), format(max)});
      }
    } else if (min != null) {

      if (comparator.compare(data, min)<0) {

        throw new ConversionException(-122124, format(min));
      }
    } else if (max != null) {

      if (comparator.compare(data, max)>0) {

        throw new ConversionException(-122123, format(max));
      }
    }
  }

  // ___________________________________________________________________________
  /**
   * Overloading version of preValidate that takes the size as a parameter.
   *
   * @param size The size of the data value.
   *
   * @throws ConversionException Any exceptional conditions encountered
   *   during the processing of this method are reported
   *   using this exception.
   */
  protected void preValidateSize(int size) throws ConversionException {

    ClientDomainOptions options = getClientOptions();

    int max = options.getMaxSize();
    int min = options.getMinSize();

    // A size limit of zero or less counts as unset. The limits are inclusive; with min 2 and max
    // 5, a size of 5 passes and 6 fails.
    if (max > 0 && min > 0) {

      if (size > max || size < min) {

        throw new ConversionException(
            -122125, new String[] {String.valueOf(min),
                                  String.valueOf(max),
                                  String.valueOf(size)});
      }
    } else if (min > 0) {

      if (size < min) {

        throw new ConversionException(
            -122126, new String[] {String.valueOf(min), String.valueOf(size)});
      }
    } else if (max > 0) {

      if (size > max) {

        throw new ConversionException(
            -122127, new String[] {String.valueOf(max), String.valueOf(size)});
      }
    }
  }

  // _________________________________________________________________________
  /**
   * Pre-parse handling code. It adjusts the supplied textual representation
   * of a value, based on the domain options set on this
   * {@code DomainConverter}.
   *
   * @param data The data to be pre-parsed.
   *
   * @return The pre-parsed data.
   *
   * @throws ConversionException Any exceptional conditions encountered
   *   during the processing of this method are reported
   *   using this exception.
   */
  public String preParse(String data)
    throws ConversionException {

    ClientDomainOptions options = getClientOptions();

    String newData = data;
    // A null value passes through unchanged and no option is applied.
    if (newData != null) {
      // The invalid marker is checked before any trimming, so only an exact match is rejected
      // here.
      if (newData.equals("__o3_INVALID")) {
        throw new ConversionException(-122100);
      }

      // Steps run in a fixed order: leading trim, trailing trim, blank compression, then upper
      // casing. Each step sees the output of the previous one.
      if (options.isLeadingTrimmed()) {

        newData = StringUtils.stripLeadingBlanks(newData);
      }

      if (options.isTrailingTrimmed()) {

        newData = StringUtils.stripTrailingBlanks(newData);
      }

      if (options.isCompressed()) {

        newData = StringUtils.compressBlanks(newData);
      }

      // Upper casing uses the converter's locale, so locale-specific case rules apply.
      if (options.isUpperCased()) {
        newData = newData.toUpperCase(getLocale());
      }
    }

    return newData;
  }

  // _________________________________________________________________________
  /**
   * {@inheritDoc}
   */
  @Override
  public boolean acceptData(Object data) throws PlugInException {

    // A null value is rejected with the domain name before the type check, which needs
    // data.getClass().
    if (data == null) {

      throw new ClientPlugInException(
          -122205, new String[] {getDomain().getName()});
    }
    // The accepted type is whatever getDomainClass() returns, including subclasses of it, so a
    // subclass that overrides getDomainClass() changes what is accepted.
    if (!getDomainClass().isAssignableFrom(data.getClass())) {
      throw new ClientPlugInException(-122204, new String[] {
          getDomain().getName(), data.getClass().getName(),
          getDomainClass().getName(), this.getClass().getName()});
    }
    return super.acceptData(data);
  }

  // __________________________________________________________________________
  /**
   * {@inheritDoc}
   */
  public Locale getGenericLocale() {

    // The generic locale is fixed and does not depend on the user, which keeps generic strings
    // stable across locales.
    return ClientDomain.GENERIC_LOCALE;
  }

}
