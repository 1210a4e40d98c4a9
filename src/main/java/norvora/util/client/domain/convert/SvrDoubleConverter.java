package norvora.util.client.domain.convert;

import java.util.Locale;

/**
 * The default conversion code for Double instances. The source value must
 * be of type Double and the destination value must be of type String.
 *
 */
public class SvrDoubleConverter extends AbstractConverter {

  // ___________________________________________________________________________
  /**
   * {@inheritDoc}
   */
  @Override
  public Object parse(String data) throws ConversionException {

    // Localized input is read with the user's locale and generic input with the fixed generic
    // locale, so "1,5" and "1.5" may be read differently.
    return parseCommon(data, this.getLocale());
  }

  // ___________________________________________________________________________
  /**
   * {@inheritDoc}
   */
  @Override
  public Object parseGeneric(String data) throws ConversionException {

    return parseCommon(data, this.getGenericLocale());
  }

  // ___________________________________________________________________________
  /**
   * Common implementation of parse methods.
   *
   * @param data
   *        Value to be parsed.
   * @param locale
   *        Localization information to be applied if data value is NOT a
   *        generic value.
   *
   * @return The parsed value.
   *
   * @throws ConversionException
   *   Any exception caught during the processing of this method
   *   is reported using this exception.
   */
  private Object parseCommon(String data, Locale locale)
    throws ConversionException {

    Double d = null;

    // The cast assumes parseNumber returns a Double for this call. Null, infinite and NaN results
    // are rejected, so a value that overflows to infinity fails.
    Number value = ConverterUtils.parseNumber(data, locale, false);

    if (value != null) {

      d = (Double) value;
    }

    if (d == null || d.isInfinite() || d.isNaN()) {

      throw new ConversionException(-122108);
    }

    return d;
  }

  // ___________________________________________________________________________
  /**
   * {@inheritDoc}
   */
  @Override
  public Class<?> getDomainClass() {

    // acceptData only accepts values assignable to Double.
    return Double.class;
  }

}
