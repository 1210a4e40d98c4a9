/*
 * Tests the standard text domains and the rules that all converters share: parsing, formatting,
 * size and pattern checks, pre-parse options, value ranges and accepted data types. Each test
 * takes a converter from the definitions file or from a test definition, then checks its result or
 * uses assertError to check the error number and arguments.
 */
package norvora.util.client.domain;

import static norvora.util.client.domain.TestDomains.assertError;
import static norvora.util.client.domain.TestDomains.define;
import static norvora.util.client.domain.TestDomains.domain;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import norvora.util.client.domain.convert.AbstractConverter;
import norvora.util.client.domain.convert.ClientDomainConverter;
import norvora.util.common.domain.AbstractDomainPlugIn;
import norvora.util.type.Blob;

import java.util.Locale;

import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

/** String, char, boolean and blob values, and the rules every converter shares. */
class TextDomainsTest {

  /**
   * The converter class for the string domains that the tests define.
   */
  private static final String STRING = "norvora.util.client.domain.convert.SvrStringConverter";

  /**
   * The US locale reads the maxValue "1,000" below as one thousand, as the passing check for 1000
   * shows.
   */
  @BeforeEach
  void englishUser() {
    AbstractDomainPlugIn.setUser(Locale.US, null);
  }

  @Test
  void textValues() throws Exception {
    ClientDomainConverter string = domain("SVR_STRING").getConverter();
    // The default preParse trims only the ends, so "  a  b " becomes "a  b" and keeps the inner
    // double space.
    assertEquals("a  b", string.parse(string.preParse("  a  b ")));
    // A char domain refuses text of more than one character.
    assertError(-122106, () -> domain("SVR_CHAR").getConverter().parse("xy"));
    assertEquals('x', domain("SVR_CHAR").getConverter().parse("x"));
    assertEquals(Boolean.TRUE, domain("SVR_BOOLEAN").getConverter().parse("TRUE"));
    assertError(-122109, () -> domain("SVR_BOOLEAN").getConverter().parse("yes"));
    ClientDomainConverter blob = domain("SVR_BLOB").getConverter();
    // The blob text parses to 5 bytes, and formatting gives back the same text.
    assertEquals(5, ((Blob) blob.parse("aGVsbG8=")).length());
    assertEquals("aGVsbG8=", blob.format(blob.parse("aGVsbG8=")));
  }

  @Test
  void stringSizeAndPattern() throws Exception {
    ClientDomainConverter string =
      define("converter", STRING, "minSize", "2", "maxSize", "5", "pattern", "[A-Z ]+")
        .getConverter();
    string.preValidate("AB CD");
    // The arguments are min, max and the actual length: "ABCDEF" has 6 characters, which is over
    // 5.
    assertError(-122125, () -> string.preValidate("ABCDEF"), "2", "5", "6");
    assertError(-122128, () -> string.preValidate("AB1"));
    // With only maxSize set, the error differs and gives just the max and the length.
    assertError(-122127, () -> define("converter", STRING, "maxSize", "3").getConverter()
      .preValidate("abcd"), "3", "4");
  }

  @Test
  void blobSizeCountsDecodedBytes() throws Exception {
    ClientDomainConverter blob = define("converter",
      "norvora.util.client.domain.convert.SvrBlobConverter", "maxSize", "4").getConverter();
    blob.preValidate(blob.parse("AAAA"));
    // The size limit counts the blob's bytes, not its text length: the 5-byte blob fails with the
    // arguments max 4 and size 5.
    assertError(-122129, () -> blob.preValidate(blob.parse("aGVsbG8=")), "4", "5");
  }

  @Test
  void preParseAppliesTheOptionsInOrder() throws Exception {
    ClientDomainConverter string = define("converter", STRING, "leadingTrimmed", "true",
      "compressed", "true", "upperCased", "true").getConverter();
    // The options run in order: trim the start, compress each run of spaces to one, then
    // upper-case. "  a    b  " becomes "a b " and then "A B ", keeping the trailing space.
    assertEquals("A B ", string.preParse("  a    b  "));
    assertError(-122100, () -> string.preParse("__o3_INVALID"));
    // A null value passes through unchanged.
    assertEquals(null, string.preParse(null));
  }

  @Test
  void preValidateChecksMinAndMaxValues() throws Exception {
    String int32 = "norvora.util.client.domain.convert.SvrInt32Converter";
    ClientDomainConverter both = define("converter", int32,
      "comparator", "norvora.util.client.domain.compare.SvrInt32Comparator",
      "minValue", "10", "maxValue", "1,000").getConverter();
    both.preValidate(10);
    both.preValidate(1000);
    // Both bounds are inclusive: 10 and 1000 pass, while 9 and 1001 fail with both limits as
    // arguments.
    assertError(-122122, () -> both.preValidate(9), "10", "1,000");
    assertError(-122122, () -> both.preValidate(1001), "10", "1,000");
    ClientDomainConverter min = define("converter", int32,
      "comparator", "norvora.util.client.domain.compare.SvrInt32Comparator",
      "minValue", "10").getConverter();
    // With only minValue set, the error carries just the minimum.
    assertError(-122124, () -> min.preValidate(9), "10");
  }

  @Test
  void acceptDataRefusesNullAndOtherTypes() throws Exception {
    AbstractConverter int32 = (AbstractConverter) domain("SVR_INT32").getConverter();
    assertTrue(int32.acceptData(5));
    assertError(-122205, () -> int32.acceptData(null), "SVR_INT32");
    // The arguments are the domain, the given class, the expected class and the converter class.
    assertError(-122204, () -> int32.acceptData("5"), "SVR_INT32", "java.lang.String",
      "java.lang.Integer", "norvora.util.client.domain.convert.SvrInt32Converter");
  }
}
