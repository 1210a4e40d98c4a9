/*
 * Checks two format-only converters: packed messages, whose id and arguments are split on the pipe
 * and filled into the text for the user locale, and frequency codes, which format as sentences
 * while parse keeps the code.
 */
package norvora.util.client.domain;

import static norvora.util.client.domain.TestDomains.assertError;
import static norvora.util.client.domain.TestDomains.domain;
import static org.junit.jupiter.api.Assertions.assertEquals;

import norvora.util.client.domain.convert.ClientDomainConverter;
import norvora.util.common.domain.AbstractDomainPlugIn;

import java.util.Locale;

import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

/** Localized messages and frequency patterns. */
class MessageAndFrequencyTest {

  @BeforeEach
  void englishUser() {
    AbstractDomainPlugIn.setUser(Locale.US, null);
  }

  @Test
  void packedMessagesFormatInTheUserLocale() throws Exception {
    ClientDomainConverter message = domain("LOCALIZED_MESSAGE").getConverter();
    // Empty text formats as empty; text without a known message id fails with -122203.
    assertEquals("Record 42 saved by Smith.", message.format("RecordSaved|42|Smith"));
    assertEquals("", message.format(""));
    assertError(-122203, () -> message.format("not a message"), "not a message");
    assertError(-122203, () -> message.format("NoSuchMessage|1"));
    // A right-to-left argument is wrapped in U+200F marks, and in a message that also has one, a
    // number is wrapped in U+200E, while in a left-to-right message the number stays bare.
    assertEquals("Case \u200f\u05e9\u05dc\u05d5\u05dd\u200f is closed.",
      message.format("CaseClosed|\u05e9\u05dc\u05d5\u05dd"));
    assertEquals("Case 42 is closed.", message.format("CaseClosed|42"));
    assertEquals("Record \u200e42\u200e saved by \u200f\u05e9\u05dc\u05d5\u05dd\u200f.",
      message.format("RecordSaved|42|\u05e9\u05dc\u05d5\u05dd"));
    AbstractDomainPlugIn.setUser(Locale.FRANCE, null);
    assertEquals("Enregistrement 42 sauvegard\u00e9 par Smith.",
      message.format("RecordSaved|42|Smith"));
  }

  @Test
  void frequencyPatternsFormatAsSentences() throws Exception {
    // A code is a unit letter and a count: W2 is every 2 weeks, a count of 1 drops the number, and
    // the French user gets French text for D3.
    ClientDomainConverter frequency = domain("FREQUENCY_PATTERN").getConverter();
    assertEquals("Every 2 weeks", frequency.format("W2"));
    assertEquals("Every month", frequency.format("M1"));
    assertEquals("", frequency.format(""));
    assertEquals("W2", frequency.parse("W2"));
    assertEquals("W2", frequency.parseGeneric("W2"));
    AbstractDomainPlugIn.setUser(Locale.FRANCE, null);
    assertEquals("Tous les 3 jours", frequency.format("D3"));
  }
}
