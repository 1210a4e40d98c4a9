package norvora.util.client.domain.convert;

import java.util.Locale;

/** Converter for SvrInt16 domain. */
public class SvrInt16Converter extends AbstractConverter {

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

    Short short_ = null;

    // A null result leaves short_ null and is reported below as -122107.
    Number number = ConverterUtils.parseNumber(value, locale, true);

    if (number != null) {
      // The comparison is done on the long before narrowing, because shortValue() truncates.
      // Without it, 40000 would quietly become -25536.
      if (number.longValue() <= Short.MAX_VALUE
          && number.longValue() >= Short.MIN_VALUE) {
        short_ = Short.valueOf(number.shortValue());

      } else {
        // The error arguments are the limits formatted through this converter's own format, so
        // they follow its locale.
        throw new ConversionException(
            -122121,
            new String[] { format(Short.valueOf(Short.MIN_VALUE)),
                format(Short.valueOf(Short.MAX_VALUE)) });
      }
    }

    if (short_ == null) {
      throw new ConversionException(-122107);
    }

    return short_;
  }

  /** {@inheritDoc} */
  public Class<?> getDomainClass() {

    return Short.class;
  }
}
