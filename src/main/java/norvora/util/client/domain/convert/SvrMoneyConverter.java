package norvora.util.client.domain.convert;

import norvora.util.type.Money;

import java.text.NumberFormat;
import java.util.Locale;

/** Converter for SvrMoney domain. */
public class SvrMoneyConverter extends AbstractConverter {

  /** The mandatory maximum money magnitude. */
  public final static double MAX_MONEY_MAGNITUDE = 1e13;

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

    Money money = null;

    // A null result leaves money null and is reported below as -122105.
    Number number = ConverterUtils.parseNumber(value, locale, false);

    if (number != null) {
      // Zero is always accepted. Otherwise the magnitude must be strictly below 1e13, so exactly
      // 10000000000000 is rejected while 9999999999999.99 is accepted.
      if (number.doubleValue() == 0
          || number.doubleValue() == -0
          || (number.doubleValue() < MAX_MONEY_MAGNITUDE && number.doubleValue() > -MAX_MONEY_MAGNITUDE)) {
        money = new Money(number.doubleValue());

      } else {
        // The limits are rendered through format, so in an English locale they read as
        // -10,000,000,000,000.00 and 10,000,000,000,000.00.
        throw new ConversionException(
            -122121, new String[] {
                format(new Money(-MAX_MONEY_MAGNITUDE)),
                format(new Money(MAX_MONEY_MAGNITUDE)) });
      }
    }

    if (money == null) {
      throw new ConversionException(
          -122105);
    }

    return money;
  }

  /** {@inheritDoc} */
  public String format(Object value) throws ConversionException {

    return formatCommon(value, getLocale());
  }

  /** {@inheritDoc} */
  public String formatGeneric(Object value) throws ConversionException {

    return formatCommon(value, getGenericLocale());
  }

  /**
   * Method to format value as part of common format operation according to
   * supplied locale. Will always include 2 decimal digits.
   *
   * @param value
   *          The value to be formatted.
   * @param locale
   *          The locale in which to perform the format
   * @return The formatted value.
   */
  private String formatCommon(Object value, Locale locale) {

    // A fresh instance is built on each call because NumberFormat is not safe to share between
    // threads.
    NumberFormat nf = NumberFormat.getInstance(locale);
    // Setting both the minimum and the maximum fixes exactly two decimals. In an English locale,
    // 12.5 gives "12.50" and 1234.567 gives "1,234.57".
    nf.setMaximumFractionDigits(2);
    nf.setMinimumFractionDigits(2);

    // value must be a Money, otherwise ClassCastException is thrown.
    return nf.format(((Money) value).getValue());
  }

  /** {@inheritDoc} */
  public Class<?> getDomainClass() {

    return Money.class;
  }
}
