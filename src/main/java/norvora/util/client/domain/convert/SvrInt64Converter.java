package norvora.util.client.domain.convert;

import java.util.Locale;

/** Converter for SvrInt64 domain. */
public class SvrInt64Converter extends AbstractConverter {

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

    // Unlike the narrower integer converters, no range check follows.
    Number number = ConverterUtils.parseNumber(value, locale, true);

    if (number == null) {
      throw new ConversionException(-122107);
    }

    // The cast requires parseNumber to return a Long here. Any other Number subclass would throw
    // ClassCastException.
    return (Long) number;
  }

  /** {@inheritDoc} */
  public Class<?> getDomainClass() {

    return Long.class;
  }
}
