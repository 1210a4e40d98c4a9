/*
 * Checks the date, date-time, time and birth-date domains: their converters between localized
 * text, generic text and date objects, their comparators, their defaults, and the marshals that
 * split a date into form parts and join it back. The tests expect a DD/MM/YYYY user format and
 * switch the user zone to Tokyo where the reading of a date-time depends on it. The date-format
 * system property is cleared after each test so that a changed pattern does not reach the next
 * one.
 */
package norvora.util.client.domain;

import static norvora.util.client.domain.TestDomains.assertError;
import static norvora.util.client.domain.TestDomains.define;
import static norvora.util.client.domain.TestDomains.domain;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertTrue;

import norvora.util.client.domain.convert.ClientDomainConverter;
import norvora.util.client.domain.marshal.AbstractDomainMarshal;
import norvora.util.client.domain.util.DateTimeUtils;
import norvora.util.client.model.FormItem;
import norvora.util.common.JDEException;
import norvora.util.common.domain.AbstractDomainPlugIn;
import norvora.util.common.path.Path;
import norvora.util.type.Date;
import norvora.util.type.DateTime;

import java.util.LinkedHashMap;
import java.util.Locale;
import java.util.Map;
import java.util.TimeZone;

import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

/** Dates, date-times, times and birth dates, with their comparators, defaults and marshals. */
class DateDomainsTest {

  /**
   * The user zone for date-time tests; the assertions derive offsets from it rather than assuming
   * the JVM zone differs.
   */
  private static final TimeZone TOKYO = TimeZone.getTimeZone("Asia/Tokyo");

  @BeforeEach
  void englishUser() {
    AbstractDomainPlugIn.setUser(Locale.US, null);
  }

  @AfterEach
  void clearDateFormat() {
    // One test sets this property; clearing it after every test keeps the other birthdate tests on
    // the default pattern.
    System.clearProperty("norvora.calendar.dateFormat");
  }

  private static ClientDomainConverter converter(String domain) throws Exception {
    return domain(domain).getConverter();
  }

  @Test
  void datesUseTheConfiguredFormatAndRejectTwoDigitYears() throws Exception {
    ClientDomainConverter date = converter("SVR_DATE");
    // Generic text is yyyyMMdd, and the zero date formats as empty text.
    Object parsed = date.parse("31/12/1999");
    assertEquals("31/12/1999", date.format(parsed));
    assertEquals("19991231", date.formatGeneric(parsed));
    assertEquals(parsed, date.parseGeneric("19991231"));
    assertEquals("", date.format(Date.kZeroDate));
    // A two-digit year, trailing text and a day that does not exist in the month all fail with
    // -122102; the first error names the pattern and the text.
    assertError(-122102, () -> date.parse("31/12/99"), "DD/MM/YYYY", "31/12/99");
    assertError(-122102, () -> date.parse("31/12/1999x"));
    assertError(-122102, () -> date.parse("31/02/1999"));
    // Generic parsing fails with -122202 for month 13 and for a seven-digit string.
    assertError(-122202, () -> date.parseGeneric("19991331"), "19991331");
    assertError(-122202, () -> date.parseGeneric("1999107"), "1999107");
  }

  @Test
  void birthdateMarkersReportTheUsersText() throws Exception {
    // preParse turns the markers written by the birthdate marshal into errors: PARSEFAILED gives
    // -122101 with the user's text, PARSEDATE gives -122102 with the pattern and the text, and
    // INCOMPLETEDATA gives -122131 with 3 and the count after the dot, while unmarked text passes
    // through unchanged.
    ClientDomainConverter birthdate = converter("BIRTHDATE");
    assertError(-122101, () -> birthdate.preParse("__o3_PARSEFAILED.dd/xx/1990"), "dd/xx/1990");
    assertError(-122102, () -> birthdate.preParse("__o3_PARSEDATE.31/02/1990"),
      "dd/MM/yyyy", "31/02/1990");
    assertError(-122131, () -> birthdate.preParse("__o3_INCOMPLETEDATA.2"), "3", "2");
    assertEquals("31/01/1990", birthdate.preParse("31/01/1990"));
  }

  @Test
  void dateTimesAreReadInTheUserZoneOrTheServerZone() throws Exception {
    // The same wall-clock text is read in Tokyo by DATETIME and in the JVM zone by SVR_DATETIME,
    // so the instants differ by the difference of the two offsets; with a UTC JVM, Tokyo's 9 hours
    // make the server instant 32,400,000 ms later.
    AbstractDomainPlugIn.setUser(Locale.US, TOKYO);
    DateTime user = (DateTime) converter("DATETIME").parse("31/12/1999 10:30");
    DateTime server = (DateTime) converter("SVR_DATETIME").parse("31/12/1999 10:30");
    long offsets = TOKYO.getOffset(user.asLong())
      - TimeZone.getDefault().getOffset(server.asLong());
    assertEquals(offsets, server.asLong() - user.asLong());
    assertEquals("31/12/1999 10:30", converter("DATETIME").format(user));
    assertEquals("19991231T103000", converter("DATETIME").formatGeneric(user));
    // Empty or blank text gives the zero date-time, while a date alone or a two-digit year fails
    // with -122103.
    assertEquals(DateTime.kZeroDateTime, converter("DATETIME").parse(""));
    assertEquals(DateTime.kZeroDateTime, converter("DATETIME").parse("   "));
    assertError(-122103, () -> converter("DATETIME").parse("31/12/1999"),
      "DD/MM/YYYY HH:MM", "31/12/1999");
    assertError(-122103, () -> converter("DATETIME").parse("31/12/99 10:30"));
  }

  @Test
  void timesAloneOrWithADate() throws Exception {
    // A time parses from HH:mm or from a full date-time, keeping only the clock part; its generic
    // form is HHmmss.
    ClientDomainConverter time = converter("NORVORA_TIME");
    assertEquals("10:30", time.format(time.parse("10:30")));
    assertEquals("103000", time.formatGeneric(time.parse("10:30")));
    assertEquals("10:30", time.format(time.parse("31/12/1999 10:30")));
    // A missing colon and minute 75 both fail with -122112; the first failure's arguments are
    // HH:mm and 12:30, not the input text.
    assertError(-122112, () -> time.parse("1030"), "HH:mm", "12:30");
    assertError(-122112, () -> time.parse("10:75"));
  }

  @Test
  void dateComparators() throws Exception {
    ClientDomainConverter date = converter("SVR_DATE");
    assertTrue(domain("SVR_DATE").getComparator()
      .compare(date.parse("31/12/1999"), date.parse("01/01/2000")) < 0);
    assertTrue(domain("SVR_DATETIME").getComparator().compare(
      DateTime.fromISO8601("19991231T103000"), DateTime.fromISO8601("19991231T103001")) < 0);
    // The result is 123 for 01:02:03 against 01:00:00 on different days, which is the gap of 2
    // minutes 3 seconds in seconds, so the dates play no part here.
    assertEquals(123, domain("NORVORA_TIME").getComparator().compare(
      DateTime.fromISO8601("20000101T010203"), DateTime.fromISO8601("19991231T010000")));
  }

  @Test
  void dateDefaults() throws Exception {
    // The assumed default is the zero date, but the displayed default is today.
    assertEquals(Date.kZeroDate, domain("SVR_DATE").getDefault().getAssumedDefault());
    assertEquals(DateTimeUtils.getCurrentDate(),
      domain("SVR_DATE").getDefault().getDisplayedDefault());
    // In Tokyo, the SVR_DATETIME default shows today's date at 00:00 in the user zone.
    AbstractDomainPlugIn.setUser(Locale.US, TOKYO);
    DateTime today = (DateTime) domain("SVR_DATETIME").getDefault().getDisplayedDefault();
    assertEquals(DateTimeUtils.formatDate(DateTimeUtils.getCurrentDate(), Locale.US) + " 00:00",
      DateTimeUtils.formatDateTime(today, Locale.US, TOKYO));
    // A configured displayedDefault in generic form is used instead and shows as 09:00 in Tokyo.
    Object configured = define(
      "converter", "norvora.util.client.domain.convert.SvrDateTimeConverter",
      "default", "norvora.util.client.domain.defaults.SvrDateTimeDefault",
      "displayedDefault", "19991231T090000").getDefault().getDisplayedDefault();
    assertEquals("31/12/1999 09:00",
      DateTimeUtils.formatDateTime((DateTime) configured, Locale.US, TOKYO));
    // The current-time default must fall between clock readings taken before and after the call.
    long before = System.currentTimeMillis();
    DateTime now = (DateTime) domain("SVR_DATETIME_CURR_TIME").getDefault().getDisplayedDefault();
    assertTrue(now.asLong() >= before && now.asLong() <= System.currentTimeMillis());
  }

  /**
   * Builds ordered form parts from alternating path and value arguments, so it needs an even
   * number of arguments.
   */
  private static Map<Path, FormItem> parts(String... pathsAndValues) {
    Map<Path, FormItem> parts = new LinkedHashMap<Path, FormItem>();
    for (int i = 0; i < pathsAndValues.length; i += 2) {
      parts.put(new Path(pathsAndValues[i]), new FormItem(pathsAndValues[i + 1], null));
    }
    return parts;
  }

  @Test
  void birthdateMarshalAssemblesAndSlicesTheDate() throws Exception {
    // assemble pads the day to two digits and joins dd, mm and yy in the user format; preResolve
    // and get split a date back into those parts, and any other path fails with -121613.
    AbstractDomainMarshal marshal = domain("BIRTHDATE").getMarshal();
    assertEquals("07/10/1990", marshal.assemble(parts("dd", "7", "mm", "10", "yy", "1990")));
    Object resolved = marshal.preResolve("07/10/1990");
    assertEquals("07", marshal.get(resolved, new Path("dd")));
    assertEquals("10", marshal.get(resolved, new Path("mm")));
    assertEquals("1990", marshal.get(resolved, new Path("yy")));
    assertError(-121613, () -> marshal.get(resolved, new Path("hh")));
    // Instead of throwing, assemble writes markers that preParse later reports: INCOMPLETEDATA.2
    // when two of the three parts are given, PARSEDATE with the joined text for an impossible
    // date, PARSEFAILED with dd in place of a non-numeric day, and empty text when all parts are
    // empty.
    assertEquals("__o3_INCOMPLETEDATA.2", marshal.assemble(parts("dd", "7", "mm", "10")));
    assertEquals("__o3_PARSEDATE.07/13/1990",
      marshal.assemble(parts("dd", "7", "mm", "13", "yy", "1990")));
    assertEquals("__o3_PARSEFAILED.dd/10/1990",
      marshal.assemble(parts("dd", "x", "mm", "10", "yy", "1990")));
    assertEquals("", marshal.assemble(parts("dd", "", "mm", "", "yy", "")));
    // preResolve itself throws -132000 for an impossible date.
    assertError(-132000, () -> marshal.preResolve("31/02/1990"));
  }

  @Test
  void birthdateMarshalNamesTheMonthWithoutDroppingItsZero() throws Exception {
    // With a named-month pattern, a valid month becomes its name in the PARSEFAILED text, so 10
    // gives October or Oct, while an invalid 00 or 13 leaves MMMM or MMM in place; with a numeric
    // M pattern, 03 becomes 3 and 10 keeps its zero.
    System.setProperty("norvora.calendar.dateFormat", "d MMMM yyyy");
    AbstractDomainMarshal marshal = domain("BIRTHDATE").getMarshal();
    assertEquals("__o3_PARSEFAILED.d October 1990",
      marshal.assemble(parts("dd", "x", "mm", "10", "yy", "1990")));
    assertEquals("__o3_PARSEDATE.7 MMMM 1990",
      marshal.assemble(parts("dd", "7", "mm", "00", "yy", "1990")));
    System.setProperty("norvora.calendar.dateFormat", "d MMM yyyy");
    assertEquals("__o3_PARSEFAILED.d Oct 1990",
      marshal.assemble(parts("dd", "x", "mm", "10", "yy", "1990")));
    assertEquals("__o3_PARSEDATE.7 MMM 1990",
      marshal.assemble(parts("dd", "7", "mm", "13", "yy", "1990")));
    System.setProperty("norvora.calendar.dateFormat", "d/M/yyyy");
    assertEquals("__o3_PARSEFAILED.d/10/1990",
      marshal.assemble(parts("dd", "x", "mm", "10", "yy", "1990")));
    assertEquals("__o3_PARSEFAILED.d/3/1990",
      marshal.assemble(parts("dd", "x", "mm", "03", "yy", "1990")));
  }

  @Test
  void dateTimeMarshalJoinsAndFormatsTheParts() throws Exception {
    // The DATETIME marshal joins the date and time with a space and splits them back; the zero
    // date-time gives an empty date, and text without a time fails with -132000.
    AbstractDomainPlugIn.setUser(Locale.US, TOKYO);
    AbstractDomainMarshal marshal = domain("DATETIME").getMarshal();
    String assembled = marshal.assemble(parts("date", "31/12/1999", "time", "10:30"));
    assertEquals("31/12/1999 10:30", assembled);
    Object resolved = marshal.preResolve(assembled);
    assertEquals("31/12/1999", marshal.get(resolved, new Path("date")));
    assertEquals("10:30", marshal.get(resolved, new Path("time")));
    assertEquals("", marshal.get(DateTime.kZeroDateTime, new Path("date")));
    assertError(-132000, () -> marshal.preResolve("31/12/1999"));
  }

  @Test
  void dateTimeMarshalNeedsItsDateAndTimeDomains() {
    // Defining this marshal without its domains fails with -121722, whose cause, -121526, names
    // the missing property: time-domain when only the date domain is given, date-domain when
    // neither is.
    String marshal = "norvora.util.client.domain.marshal.DateTimeMarshal";
    String converter = "norvora.util.client.domain.convert.DateTimeConverter";
    JDEException e = assertError(-121722, () -> define("converter", converter,
      "marshal", marshal, "marshal.date-domain", "SVR_DATE"));
    assertEquals(-121526, ((JDEException) e.getCause()).getNumber());
    assertEquals("time-domain", ((JDEException) e.getCause()).getArguments()[1]);
    e = assertError(-121722, () -> define("converter", converter, "marshal", marshal));
    assertEquals("date-domain", ((JDEException) e.getCause()).getArguments()[1]);
  }
}
