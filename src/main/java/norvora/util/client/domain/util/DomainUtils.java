package norvora.util.client.domain.util;

import norvora.util.client.domain.convert.DomainConverter;
import norvora.util.common.JDEException;
import norvora.util.common.domain.DomainException;

/** Runs values through the converter of a named domain. */
public class DomainUtils {

  /**
   * Pre-parses, parses, pre-validates and validates a generic value.
   *
   * @param value the value in the generic form
   * @param domainName the domain name
   * @return the value
   * @throws JDEException if the domain is unknown or refuses the value
   */
  public static Object parseAndValidateGeneric(String value, String domainName)
    throws JDEException {

    DomainConverter converter = ClientDomains.getInstance().getDomain(domainName).getConverter();
    Object result = converter.parseGeneric(converter.preParse(value));
    converter.preValidate(result);
    converter.validate(result);
    return result;
  }

  /**
   * @param value the value
   * @param domainName the domain name
   * @return the value in the user's locale
   * @throws DomainException if the domain is unknown or cannot format the value
   */
  public static String format(Object value, String domainName) throws DomainException {

    return ClientDomains.getInstance().getDomain(domainName).getConverter().format(value);
  }
}
