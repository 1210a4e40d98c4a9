/*
 * Checks the domains built on code tables, the dynamic-value domain that formats a packed string
 * through the domain or table it names, and the XML marshal that checks elements naming a domain.
 * Every test reads domains through TestDomains and depends on the user locale set by
 * AbstractDomainPlugIn.setUser, which decides the language of descriptions and the order of
 * locale-aware comparisons.
 */
package norvora.util.client.domain;

import static norvora.util.client.domain.TestDomains.assertError;
import static norvora.util.client.domain.TestDomains.define;
import static norvora.util.client.domain.TestDomains.domain;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import norvora.util.client.domain.convert.ClientDomainConverter;
import norvora.util.client.domain.convert.FilteredDomainConverter;
import norvora.util.client.domain.marshal.AbstractDomainMarshal;
import norvora.util.common.domain.AbstractDomainPlugIn;
import norvora.util.common.path.Path;
import norvora.util.common.util.CodeItem;
import norvora.util.type.Money;

import java.util.Locale;

import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

/** Code tables, dynamic values and domain-checked XML values. */
class CodeTableDomainsTest {

  @BeforeEach
  void englishUser() {
    // Each test starts from a US user; some tests switch to France partway through.
    AbstractDomainPlugIn.setUser(Locale.US, null);
  }

  @Test
  void codesReadAsItemsWithTheDescriptionOfTheUserLocale() throws Exception {
    ClientDomainConverter gender = domain("CODETABLE_CODE").getConverter();
    // parse turns a code into a CodeItem; format then shows its description in the user locale,
    // while formatGeneric gives back the bare code.
    CodeItem female = (CodeItem) gender.parse("F");
    assertEquals("Female", gender.format(female));
    assertEquals("F", gender.formatGeneric(female));
    assertEquals("F", ((CodeItem) gender.parseGeneric("F")).getCode());
    // An unknown code fails with -122110, whose arguments are the text, the table name and the
    // user locale.
    assertError(-122110, () -> gender.parse("Z"), "Z", "Gender", "en_US");
    // The item parsed under the US user formats in French after the switch, so the description
    // follows the current user at format time.
    AbstractDomainPlugIn.setUser(Locale.FRANCE, null);
    assertEquals("Femme", gender.format(female));
    assertEquals("Femme", ((CodeItem) gender.parse("F")).getDescription());
  }

  @Test
  void namedViewsFilterCodes() throws Exception {
    ClientDomainConverter gender = domain("CODETABLE_CODE").getConverter();
    FilteredDomainConverter filtered = (FilteredDomainConverter) gender;
    // M is in the Known view and passes, and a view name that does not exist lets U pass, while U
    // checked against Known fails with -121008.
    filtered.preValidateFiltered(gender.parse("M"), "Known");
    filtered.preValidateFiltered(gender.parse("U"), "NoSuchView");
    assertError(-121008, () -> filtered.preValidateFiltered(gender.parse("U"), "Known"),
      "U", "Gender", "Known");
    // Defining a converter on a missing table succeeds; the failure, -121010, comes only when a
    // view is checked.
    FilteredDomainConverter noTable = (FilteredDomainConverter) define(
      "converter", "norvora.util.client.domain.convert.CodeTableCodeConverter",
      "codeTableName", "NoSuchTable").getConverter();
    assertError(-121010, () -> noTable.preValidateFiltered(gender.parse("M"), "Known"),
      "NoSuchTable", "en_US");
  }

  @Test
  void codeTableComparatorsAndDefault() throws Exception {
    ClientDomainConverter gender = domain("CODETABLE_CODE").getConverter();
    // For this domain M sorts after F and U after M.
    assertTrue(domain("CODETABLE_CODE").getComparator()
      .compare(gender.parse("M"), gender.parse("F")) > 0);
    assertTrue(domain("CODETABLE_CODE").getComparator()
      .compare(gender.parse("U"), gender.parse("M")) > 0);
    // The case-insensitive comparator returns 0 for items built with abc and ABC, even though
    // their first arguments differ.
    assertEquals(0, domain("CODETABLE_CODE_CASE_INSENSITIVE").getComparator()
      .compare(new CodeItem("a", "abc", 1, Locale.US), new CodeItem("b", "ABC", 1, Locale.US)));
    AbstractDomainPlugIn.setUser(Locale.FRANCE, null);
    // With a French user, the locale-aware comparator puts US before FR, the reverse of the order
    // of the codes.
    ClientDomainConverter country = domain("CODETABLE_CODE_LOCALE_AWARE").getConverter();
    assertTrue(domain("CODETABLE_CODE_LOCALE_AWARE").getComparator()
      .compare(country.parse("US"), country.parse("FR")) < 0);
    // The displayed default is a CodeItem with no code that carries the current user's locale.
    CodeItem initial = (CodeItem) domain("CODETABLE_CODE").getDefault().getDisplayedDefault();
    assertNull(initial.getCode());
    assertEquals(Locale.FRANCE, initial.getLocale());
  }

  @Test
  void dynamicValuesFormatThroughTheDomainTheyName() throws Exception {
    ClientDomainConverter dynamic = domain("DYNAMIC_TYPE").getConverter();
    // Dynamic values are pipe-separated: d names a domain and ct a code table, followed by the
    // value in generic form, so d|SVR_MONEY|1234.5 formats as money to 1,234.50.
    assertEquals("1,234.50", dynamic.format("d|SVR_MONEY|1234.5"));
    assertEquals("Female", dynamic.format("ct|Gender|F"));
    assertEquals("07:30", dynamic.format("d|NORVORA_TIME|073000"));
    // The first failure names the whole value and this domain; an unknown table, a missing value
    // part or an empty kind give the same number.
    assertError(-122209, () -> dynamic.format("d|NO_SUCH_DOMAIN|1"),
      "d|NO_SUCH_DOMAIN|1", "DYNAMIC_TYPE");
    assertError(-122209, () -> dynamic.format("ct|NoSuchTable|F"));
    assertError(-122209, () -> dynamic.format("d|SVR_MONEY"));
    assertError(-122209, () -> dynamic.format("|SVR_MONEY|1"));
  }

  @Test
  void adcMarshalChecksElementsAgainstTheirDomain() throws Exception {
    AbstractDomainMarshal marshal = domain("SIMPLE_XPATH_ADC").getMarshal();
    // preResolve parses the XML once; elements with a domain attribute are formatted through that
    // domain, and those without one come back as plain text.
    Object xml = marshal.preResolve("<r><amount domain=\"SVR_MONEY\">1234.5</amount>"
      + "<n>1234.5</n><bad domain=\"SVR_INT8\">300</bad><c kind=\"SVR_INT32\">1234</c></r>");
    assertEquals("1,234.50", marshal.get(xml, new Path("r/amount")));
    // getRaw gives the domain's value object rather than its text.
    assertEquals(1234.5, ((Money) marshal.getRaw(xml, new Path("r/amount"))).getValue());
    assertEquals("1234.5", marshal.get(xml, new Path("r/n")));
    assertEquals("1234", marshal.get(xml, new Path("r/c")));
    // 300 does not fit SVR_INT8, so reading that element fails with -121751, naming the path and
    // the marshal class.
    assertError(-121751, () -> marshal.get(xml, new Path("r/bad")), "r/bad",
      "norvora.util.client.domain.marshal.SimpleXPathADCMarshal");
    // This marshal reads the domain from the kind attribute instead, so c formats as a grouped
    // 1,234, while bad, which has no kind, stays plain 300.
    AbstractDomainMarshal kind = define(
      "converter", "norvora.util.client.domain.convert.SvrStringConverter",
      "marshal", "norvora.util.client.domain.marshal.SimpleXPathADCMarshal",
      "marshal.adc-domain-attribute", "kind").getMarshal();
    assertEquals("1,234", kind.getList(xml, new Path("r/c")).get(0));
    assertEquals("300", kind.get(xml, new Path("r/bad")));
  }
}
