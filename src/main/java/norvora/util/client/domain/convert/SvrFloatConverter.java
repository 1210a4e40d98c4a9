package norvora.util.client.domain.convert;

import java.util.Locale;

/** Converter for Float domain. */
public class SvrFloatConverter extends AbstractConverter {

  /** {@inheritDoc} */
  public Object parse(String value) throws ConversionException {

    return parseCommon(value, getLocale());
  }

  /** {@inheritDoc} */
  public Object parseGeneric(String value) throws ConversionException {

    return parseCommon(value, getGenericLocale());
  }

  /**
   * Method to performs the parse operation.
   *
   * @param value
   *          The value to be parsed.
   * @param locale
   *          The locale in which to perform the parse.
   * @return The parsed value.
   * @throws ConversionException
   *           If conversion fails.
   */
  private Object parseCommon(String value, Locale locale)
      throws ConversionException {

    // float_ stays null when parseNumber returns null, which the check below turns into the
    // -122108 error.
    Float float_ = null;

    Number number = ConverterUtils.parseNumber(value, locale, false);

    if (number != null) {
      // The range is checked in double before narrowing, because floatValue() of a larger value
      // gives infinity; 1e39 is therefore reported as out of range. NaN fails both comparisons and
      // also lands in the range error.
      if (number.doubleValue() <= Float.MAX_VALUE
          && number.doubleValue() >= -Float.MAX_VALUE) {
        float_ = Float.valueOf(number.floatValue());

      } else {
        throw new ConversionException(
            -122121,
            new String[] { format(Float.valueOf(-Float.MAX_VALUE)),
                format(Float.valueOf(Float.MAX_VALUE)) });
      }
    }

    // Covers both a null parse result and any non-finite value.
    if (float_ == null || float_.isInfinite() || (float_.isNaN())) {
      throw new ConversionException(-122108);
    }

    return float_;
  }

  /** {@inheritDoc} */
  public Class<?> getDomainClass() {

    return Float.class;
  }
}
