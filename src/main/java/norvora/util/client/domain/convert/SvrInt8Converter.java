package norvora.util.client.domain.convert;

import java.util.Locale;

/** Converter for SvrInt8 domain. */
public class SvrInt8Converter extends AbstractConverter {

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

    Byte byte_ = null;

    // A null result leaves byte_ null and is reported below as -122107.
    Number number = ConverterUtils.parseNumber(value, locale, true);

    if (number != null) {
      // The comparison is done on the long before narrowing, because byteValue() truncates.
      // Without it, 200 would quietly become -56.
      if (number.longValue() <= Byte.MAX_VALUE
          && number.longValue() >= Byte.MIN_VALUE) {
        byte_ = Byte.valueOf(number.byteValue());

      } else {
        // The error arguments are the limits formatted through this converter's own format, so
        // they follow its locale.
        throw new ConversionException(
            -122121,
            new String[] { format(Byte.valueOf(Byte.MIN_VALUE)),
                format(Byte.valueOf(Byte.MAX_VALUE)) });
      }
    }

    if (byte_ == null) {
      throw new ConversionException(-122107);
    }

    return byte_;
  }

  /** {@inheritDoc} */
  public Class<?> getDomainClass() {

    return Byte.class;
  }
}
