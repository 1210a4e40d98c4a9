/*
 * Runs the example program twice with fixed arguments and compares everything it printed to
 * standard output.
 */
package norvora.example;

import static org.junit.jupiter.api.Assertions.assertEquals;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.nio.charset.StandardCharsets;
import java.util.Locale;

import org.junit.jupiter.api.Test;

/** The README's example. */
class DomainExampleTest {

  @Test
  void runsAValueThroughADomainOfTheDefinitionsFile() throws Exception {
    // Saves the default locale and standard output so the finally block restores both even if main
    // throws.
    Locale locale = Locale.getDefault();
    PrintStream out = System.out;
    ByteArrayOutputStream printed = new ByteArrayOutputStream();
    try {
      Locale.setDefault(Locale.US);
      System.setOut(new PrintStream(printed, true, StandardCharsets.UTF_8));
      DomainExample.main(new String[] {"SVR_MONEY", "1,234.5", "99"});
      DomainExample.main(new String[] {"SVR_INT8", "200"});
    } finally {
      System.setOut(out);
      Locale.setDefault(locale);
    }
    // The trailing empty string adds a separator after the last line; in the second run, 200 falls
    // outside the byte range, so an error is printed before the default.
    assertEquals(String.join(System.lineSeparator(), "format:        1,234.50",
      "formatGeneric: 1,234.50", "compare:       1", "default:       0.00",
      "error -122121 [-128, 127]", "default:       0", ""),
      printed.toString(StandardCharsets.UTF_8));
  }
}
