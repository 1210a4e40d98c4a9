package norvora.util.client.domain;

import static org.junit.jupiter.api.Assertions.assertArrayEquals;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertThrows;

import norvora.util.client.domain.util.ClientDomains;
import norvora.util.common.JDEException;
import norvora.util.common.domain.DomainException;

import java.util.Properties;

import org.junit.jupiter.api.function.Executable;

/** Test helpers: the domains of the definitions file, test definitions and error checks. */
final class TestDomains {

  private TestDomains() {
  }

  /** The domain of that name in the definitions file. */
  static ClientDomain domain(String name) throws DomainException {

    return ClientDomains.getInstance().getDomain(name);
  }

  /** A domain created from the given definition keys and values, as the definitions file does. */
  static ClientDomain define(String... keysAndValues) throws DomainException {

    Properties definition = new Properties();
    for (int i = 0; i < keysAndValues.length; i += 2) {
      definition.setProperty(keysAndValues[i], keysAndValues[i + 1]);
    }
    return new ClientDomain("TEST", definition);
  }

  /** Asserts that the call fails with that message number and, when given, those arguments. */
  static JDEException assertError(int number, Executable call, String... arguments) {

    JDEException e = assertThrows(JDEException.class, call);
    assertEquals(number, e.getNumber(), e.getMessage());
    if (arguments.length > 0) {
      assertArrayEquals(arguments, e.getArguments());
    }
    return e;
  }
}
