/*
 * Checks the number converters: parsing and formatting with the grouping and decimal marks of the
 * user locale, range and syntax errors, bare domains without grouping, the money scale, and the
 * currency-symbol placement read from system properties. The user is reset to US before each test,
 * and both placement properties are cleared after it.
 */
package norvora.util.client.domain;

import static norvora.util.client.domain.TestDomains.assertError;
import static norvora.util.client.domain.TestDomains.domain;
import static org.junit.jupiter.api.Assertions.assertEquals;

import norvora.util.client.domain.convert.ClientDomainConverter;
import norvora.util.common.domain.AbstractDomainPlugIn;
import norvora.util.type.Money;

import java.util.Locale;

import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

/** Whole numbers, bare numbers, decimals, money and the currency symbol. */
class NumberDomainsTest {

  @BeforeEach
  void englishUser() {
    AbstractDomainPlugIn.setUser(Locale.US, null);
  }

  @AfterEach
  void clearSettings() {
    System.clearProperty("norvora.financial.currencysymbolplacement");
    System.clearProperty("norvora.financial.localizedcurrencysymbolplacement");
  }

  private static ClientDomainConverter converter(String domain) throws Exception {
    return domain(domain).getConverter();
  }

  @Test
  void wholeNumbersReadLocalizedAndGenericText() throws Exception {
    assertEquals(1234, converter("SVR_INT32").parse("1,234"));
    // parseGeneric reads US-style 1,234 even for a German user, while parse follows the locale, in
    // which the dot groups thousands.
    assertEquals(1234, converter("SVR_INT32").parseGeneric("1,234"));
    assertEquals((byte) -12, converter("SVR_INT8").parse("-12"));
    assertEquals((short) 3000, converter("SVR_INT16").parse("3,000"));
    assertEquals(5000000000L, converter("SVR_INT64").parse("5,000,000,000"));
    AbstractDomainPlugIn.setUser(Locale.GERMANY, null);
    assertEquals(1234, converter("SVR_INT32").parse("1.234"));
    assertEquals("1.234", converter("SVR_INT32").format(1234));
    assertEquals(1234, converter("SVR_INT32").parseGeneric("1,234"));
  }

  @Test
  void wholeNumbersRefuseOutOfRangeAndBadText() throws Exception {
    // A value outside the type range fails with -122121, whose arguments are the limits formatted
    // in the user locale; text past the long range fails with -122107, as do letters and a
    // fraction for a whole-number type.
    assertError(-122121, () -> converter("SVR_INT8").parse("200"), "-128", "127");
    assertError(-122121, () -> converter("SVR_INT32").parse("2,147,483,648"),
      "-2,147,483,648", "2,147,483,647");
    assertError(-122107, () -> converter("SVR_INT64").parse("9,223,372,036,854,775,808"));
    assertError(-122107, () -> converter("SVR_INT16").parse("12a"));
    assertError(-122107, () -> converter("SVR_INT32").parse("1.5"));
  }

  @Test
  void bareNumbersReadPlainDecimals() throws Exception {
    // Bare domains take plain digits, so grouping commas fail; INTERNAL_ID keeps every digit of
    // 9007199254740993, one more than a double holds exactly, and 200 for a bare byte fails with
    // -122107, not the range error.
    assertEquals(-5, converter("SVR_INT32_BARE").parse("-5"));
    assertEquals("1234", converter("SVR_INT32_BARE").format(1234));
    assertEquals(9007199254740993L, converter("INTERNAL_ID").parse("9007199254740993"));
    assertEquals("9007199254740993", converter("INTERNAL_ID").format(9007199254740993L));
    assertError(-122107, () -> converter("SVR_INT16_BARE").parse("1,000"));
    assertError(-122107, () -> converter("SVR_INT8_BARE").parse("200"));
  }

  @Test
  void decimals() throws Exception {
    assertEquals(1234.5, converter("SVR_DOUBLE").parse("1,234.5"));
    assertEquals("1,234.5", converter("SVR_DOUBLE").format(1234.5));
    assertError(-122108, () -> converter("SVR_DOUBLE").parse("abc"));
    assertEquals(2.5f, converter("SVR_FLOAT").parse("2.5"));
    // 4 followed by 38 zeros exceeds the float maximum of about 3.4e38, so it fails with the range
    // error.
    assertError(-122121, () -> converter("SVR_FLOAT").parse("4" + "0".repeat(38)));
    // 5.0 shows as 5.0, and 1.23456 rounds to 1.235.
    assertEquals("5.0", converter("SVR_DOUBLE_ONE_DECIMAL_PLACE").format(5.0));
    assertEquals("1.235", converter("SVR_DOUBLE_ONE_DECIMAL_PLACE").format(1.23456));
  }

  @Test
  void moneyHasTwoDecimalsAndAMagnitudeLimit() throws Exception {
    ClientDomainConverter money = converter("SVR_MONEY");
    // Money always shows two decimals; generic 1234.567 rounds to 1,234.57.
    assertEquals("1,234.50", money.format(money.parse("1,234.5")));
    assertEquals("1,234.57", money.formatGeneric(money.parseGeneric("1234.567")));
    // The largest accepted magnitude is just under ten trillion: 10000000000000 fails with
    // -122121, with the limits shown as ±10,000,000,000,000.00, and text with words fails with
    // -122105.
    assertEquals(9999999999999.99, ((Money) money.parse("9999999999999.99")).getValue());
    assertError(-122121, () -> money.parse("10000000000000"),
      "-10,000,000,000,000.00", "10,000,000,000,000.00");
    assertError(-122105, () -> money.parse("12 dollars"));
  }

  @Test
  void currencySymbolFollowsThePlacementSetting() throws Exception {
    // The symbol goes before the amount by default, after it with AFTER, and is left out with
    // none; parse strips it to get the amount back.
    ClientDomainConverter currency = converter("CURRENCY_SYMBOL");
    Money amount = new Money(1234.5);
    assertEquals("$1,234.50", currency.format(amount));
    assertEquals(1234.5, ((Money) currency.parse("$1,234.50")).getValue());
    System.setProperty("norvora.financial.currencysymbolplacement", "AFTER");
    assertEquals("1,234.50$", currency.format(amount));
    System.setProperty("norvora.financial.currencysymbolplacement", "none");
    assertEquals("1,234.50", currency.format(amount));
  }

  @Test
  void currencySymbolPlacementCanFollowTheUserLocale() throws Exception {
    // With localized placement on, the US user still gets the symbol first despite the after
    // setting, while a German user gets German marks with the symbol last.
    System.setProperty("norvora.financial.localizedcurrencysymbolplacement", "true");
    System.setProperty("norvora.financial.currencysymbolplacement", "after");
    Money amount = new Money(1234.5);
    assertEquals("$1,234.50", converter("CURRENCY_SYMBOL").format(amount));
    AbstractDomainPlugIn.setUser(new Locale("de"), null);
    assertEquals("1.234,50$", converter("CURRENCY_SYMBOL").format(amount));
  }
}
