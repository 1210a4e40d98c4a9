/*
 * Round-trips values through the address, text and XPath marshals: assemble joins form parts into
 * one stored string, preResolve reads that string into an object, and get, getList, getRaw and
 * count read paths from that object. Unknown paths and bad input fail with numbered errors,
 * checked through TestDomains.
 */
package norvora.util.client.domain;

import static norvora.util.client.domain.TestDomains.assertError;
import static norvora.util.client.domain.TestDomains.domain;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNull;

import norvora.util.client.domain.marshal.AbstractDomainMarshal;
import norvora.util.client.model.FormItem;
import norvora.util.common.path.Path;

import java.util.Arrays;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import org.junit.jupiter.api.Test;

/** The address, text and XPath marshals. */
class MarshalsTest {

  @Test
  void addressMarshalStoresAndReadsBackTheAddress() throws Exception {
    AbstractDomainMarshal marshal = domain("ADDRESS").getMarshal();
    Map<Path, FormItem> parts = new LinkedHashMap<Path, FormItem>();
    parts.put(new Path("header"), new FormItem("US;1", null));
    parts.put(new Path("element[line1]"), new FormItem("1 Main St", null));
    parts.put(new Path("element[city]"), new FormItem("Springfield", null));
    Object address = marshal.preResolve(marshal.assemble(parts));
    // The format path comes from the header before the semicolon, so US;1 gives US.
    assertEquals("US", marshal.get(address, new Path("format")));
    assertEquals("US;1", marshal.get(address, new Path("header")));
    assertEquals("1 Main St", marshal.get(address, new Path("element[line1]")));
    assertEquals("Springfield", marshal.get(address, new Path("element[city]")));
    // An empty element key and an unknown path both fail with -121613.
    assertError(-121613, () -> marshal.get(address, new Path("element[]")));
    assertError(-121613, () -> marshal.get(address, new Path("zip")));
  }

  @Test
  void textMarshalJoinsValuesWithTabs() throws Exception {
    AbstractDomainMarshal marshal = domain("TEXT").getMarshal();
    // Empty list entries are dropped and the others joined with tabs, so b c keeps its space; a
    // single value with no list is stored as it is.
    String joined = marshal.assemble(Collections.singletonMap(new Path("text"),
      new FormItem(null, Arrays.asList("a", "", "b c"))));
    assertEquals("a\tb c", joined);
    Object resolved = marshal.preResolve(joined);
    // getList splits the stored text on tabs, while get returns the joined text.
    assertEquals(Arrays.asList("a", "b c"), marshal.getList(resolved, new Path("text")));
    assertEquals("a\tb c", marshal.get(resolved, new Path("text")));
    assertEquals("x", marshal.assemble(Collections.singletonMap(new Path("text"),
      new FormItem("x", null))));
  }

  @Test
  void xpathMarshalReadsAttributesAndElements() throws Exception {
    AbstractDomainMarshal marshal = domain("SIMPLE_XPATH").getMarshal();
    Object xml = marshal.preResolve("<r><i a=\"1\">x</i><i a=\"2\">y<b>z</b></i></r>");
    // get returns the text of the first match, getList gives the text of each match including its
    // children, as yz shows, and a missing path gives empty text from get but null from getRaw.
    assertEquals("x", marshal.get(xml, new Path("r/i")));
    assertEquals("", marshal.get(xml, new Path("r/none")));
    assertEquals(Arrays.asList("x", "yz"), marshal.getList(xml, new Path("r/i")));
    assertEquals("2", marshal.get(xml, new Path("r/i[2]/@a")));
    assertNull(marshal.getRaw(xml, new Path("r/none")));
    List<Object> raw = marshal.getRawList(xml, new Path("r/i/@a"));
    assertEquals(Arrays.asList("1", "2"), raw);
    assertEquals(2, marshal.count(xml, new Path("r/i")));
    // A count expression yields the number 2.0, which get turns into the text 2.0.
    assertEquals(2.0, marshal.getRaw(xml, new Path("count(r/i)")));
    assertEquals("2.0", marshal.get(xml, new Path("count(r/i)")));
    // Text that is not XML fails at preResolve with -121750, a text() step fails with -121752, and
    // a malformed path fails with -121751.
    assertError(-121750, () -> marshal.preResolve("not xml"));
    assertError(-121752, () -> marshal.get(xml, new Path("r/i/text()")));
    assertError(-121751, () -> marshal.get(xml, new Path("r/i[")));
  }
}
