/*
 * Checks the comparators and defaults of the number, text, money, boolean and blob domains from
 * tables whose rows name a domain and its sample values, with one loop running the same assertions
 * on each row. The user is reset to US before each test because the locale-aware comparison
 * depends on it.
 */
package norvora.util.client.domain;

import static norvora.util.client.domain.TestDomains.define;
import static norvora.util.client.domain.TestDomains.domain;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import norvora.util.client.domain.compare.DomainComparator;
import norvora.util.common.domain.AbstractDomainPlugIn;
import norvora.util.type.Blob;
import norvora.util.type.Money;

import java.util.Locale;

import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

/** The comparators and defaults of the number and text domains. */
class ComparatorsAndDefaultsTest {

  @BeforeEach
  void englishUser() {
    AbstractDomainPlugIn.setUser(Locale.US, null);
  }

  private static int compare(String domain, Object value1, Object value2) throws Exception {
    return domain(domain).getComparator().compare(value1, value2);
  }

  @Test
  void comparatorsOrderTheirValues() throws Exception {
    // Each row holds a domain and two values, the first smaller; -0.0 before 0.0 and Zebra before
    // apple show that the plain comparators order by raw value and character code, not by case.
    Object[][] lessThan = {
      {"SVR_INT8", (byte) 3, (byte) 5}, {"SVR_INT16", (short) -4, (short) 2},
      {"SVR_INT32", 7, 70}, {"SVR_INT64", 1L, 5000000000L}, {"SVR_FLOAT", 1.5f, 2.5f},
      {"SVR_DOUBLE", -0.0, 0.0}, {"SVR_MONEY", new Money(9.99), new Money(10)},
      {"SVR_CHAR", 'A', 'a'}, {"SVR_BOOLEAN", false, true}, {"SVR_STRING", "Zebra", "apple"}};
    // Each row is checked in both directions and against itself, and the domain name is the
    // failure message.
    for (Object[] values : lessThan) {
      assertTrue(compare((String) values[0], values[1], values[2]) < 0, (String) values[0]);
      assertTrue(compare((String) values[0], values[2], values[1]) > 0, (String) values[0]);
      assertEquals(0, compare((String) values[0], values[1], values[1]), (String) values[0]);
    }
    assertEquals(0, compare("SVR_STRING_CASE_INSENSITIVE", "apple", "APPLE"));
    // Blobs with different contents compare equal under SVR_BLOB.
    assertEquals(0, compare("SVR_BLOB", new Blob(new byte[] {1}), new Blob()));
  }

  @Test
  void localeAwareStringComparatorCollatesInTheUserLocale() throws Exception {
    // The same comparator object follows a later user change: for the US user, été sorts before
    // ferme, and for a Swedish user, äpple sorts after zebra.
    DomainComparator comparator = domain("SVR_STRING_LOCALE_AWARE").getComparator();
    assertTrue(comparator.compare("apple", "Zebra") < 0);
    assertTrue(comparator.compare("\u00e9t\u00e9", "ferme") < 0);
    AbstractDomainPlugIn.setUser(new Locale("sv", "SE"), null);
    assertTrue(comparator.compare("\u00e4pple", "zebra") > 0);
  }

  @Test
  void defaultsGiveTheAssumedValueUnlessOneIsConfigured() throws Exception {
    // Each row gives a domain and the zero or empty value that both its displayed and its assumed
    // default must equal.
    Object[][] defaults = {
      {"SVR_INT8", (byte) 0}, {"SVR_INT16", (short) 0}, {"SVR_INT32", 0}, {"SVR_INT64", 0L},
      {"SVR_FLOAT", 0f}, {"SVR_DOUBLE", 0.0}, {"SVR_CHAR", '\0'}, {"SVR_BOOLEAN", false},
      {"SVR_STRING", ""}};
    for (Object[] expected : defaults) {
      assertEquals(expected[1], domain((String) expected[0]).getDefault().getDisplayedDefault());
      assertEquals(expected[1], domain((String) expected[0]).getDefault().getAssumedDefault());
    }
    // Money and blob defaults are checked by an amount of 0 and a length of 0.
    assertEquals(0, ((Money) domain("SVR_MONEY").getDefault().getDisplayedDefault()).getValue());
    assertEquals(0, ((Blob) domain("SVR_BLOB").getDefault().getDisplayedDefault()).length());
    // A displayedDefault property replaces the zero default, here giving 42 for an int domain.
    assertEquals(42, define("converter", "norvora.util.client.domain.convert.SvrInt32Converter",
      "default", "norvora.util.client.domain.defaults.SvrInt32Default",
      "displayedDefault", "42").getDefault().getDisplayedDefault());
  }
}
