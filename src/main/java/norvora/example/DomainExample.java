package norvora.example;

import norvora.util.client.domain.ClientDomain;
import norvora.util.client.domain.convert.ClientDomainConverter;
import norvora.util.client.domain.util.ClientDomains;
import norvora.util.common.JDEException;
import norvora.util.common.domain.AbstractDomainPlugIn;

import java.util.Arrays;
import java.util.Locale;
import java.util.TimeZone;

/**
 * Runs a value typed by the user through a domain of the definitions file, as the form runtime
 * does for a user of the server's locale and time zone: DomainExample DOMAIN VALUE [OTHER_VALUE].
 */
public class DomainExample {

  /**
   * @param args the domain name, a value and, to compare with it, an optional second value
   * @throws JDEException if the domain is unknown or cannot be created
   */
  public static void main(String[] args) throws JDEException {

    AbstractDomainPlugIn.setUser(Locale.getDefault(), TimeZone.getDefault());
    ClientDomain domain = ClientDomains.getInstance().getDomain(args[0]);
    ClientDomainConverter converter = domain.getConverter();
    try {
      Object value = parse(converter, args[1]);
      System.out.println("format:        " + converter.format(value));
      System.out.println("formatGeneric: " + converter.formatGeneric(value));
      if (args.length > 2) {
        System.out.println("compare:       "
          + domain.getComparator().compare(value, parse(converter, args[2])));
      }
    } catch (JDEException e) {
      printError(e);
    }
    try {
      if (domain.getDefault() != null) {
        System.out.println("default:       "
          + converter.format(domain.getDefault().getDisplayedDefault()));
      }
    } catch (JDEException e) {
      printError(e);
    }
  }

  /** @param e the error, printed as its number and arguments */
  private static void printError(JDEException e) {

    System.out.println("error " + e.getNumber() + " " + Arrays.toString(e.getArguments()));
  }

  /**
   * @param converter the converter
   * @param text the text typed by the user
   * @return the parsed and validated value
   */
  private static Object parse(ClientDomainConverter converter, String text) throws JDEException {

    Object value = converter.parse(converter.preParse(text));
    converter.preValidate(value);
    converter.validate(value);
    return value;
  }
}
