package norvora.util.client.domain.convert;

import java.util.Locale;

/** Converter for SvrInt32 domain. */
public class SvrInt32Converter extends AbstractConverter {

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

    Integer integer = null;

    // A null result leaves integer null and is reported below as -122107.
    Number number = ConverterUtils.parseNumber(value, locale, true);

    if (number != null) {
      // The comparison is done on the long before narrowing, because intValue() truncates. Without
      // it, 2147483648 would quietly become -2147483648.
      if (number.longValue() <= Integer.MAX_VALUE
          && number.longValue() >= Integer.MIN_VALUE) {
        integer = Integer.valueOf(number.intValue());

      } else {
        // The error arguments are the limits formatted through this converter's own format, so
        // they follow its locale.
        throw new ConversionException(
            -122121,
            new String[] { format(Integer.valueOf(Integer.MIN_VALUE)),
                format(Integer.valueOf(Integer.MAX_VALUE)) });
      }
    }

    if (integer == null) {
      throw new ConversionException(-122107);
    }

    return integer;
  }

  /** {@inheritDoc} */
  public Class<?> getDomainClass() {

    return Integer.class;
  }
}
