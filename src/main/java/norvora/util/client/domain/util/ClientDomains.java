package norvora.util.client.domain.util;

import norvora.omega3.codetable.CodeTableRepository;
import norvora.util.client.domain.ClientDomain;
import norvora.util.client.domain.compare.CodeTableCodeComparator;
import norvora.util.client.domain.convert.CodeTableCodeConverter;
import norvora.util.client.domain.defaults.CodeTableCodeDefault;
import norvora.util.common.JDEException;
import norvora.util.common.domain.DomainException;

import java.util.HashMap;
import java.util.Map;
import java.util.Properties;
import java.util.ResourceBundle;

/**
 * The client domains, created from the definitions file DomainDefinitions.properties, whose keys
 * are the domain name, a dot and a key of the domain's definition (see {@link ClientDomain}).
 */
public class ClientDomains {

  /** The one instance, created on first use. */
  private static ClientDomains instance;

  /** The domains by name. */
  private final Map<String, ClientDomain> domains = new HashMap<String, ClientDomain>();

  /** Reads the definitions file and creates every domain. */
  private ClientDomains() throws DomainException {

    ResourceBundle file = ResourceBundle.getBundle("DomainDefinitions");
    Map<String, Properties> definitions = new HashMap<String, Properties>();
    for (String key : file.keySet()) {
      int dot = key.indexOf('.');
      definitions.computeIfAbsent(key.substring(0, dot), name -> new Properties())
        .setProperty(key.substring(dot + 1), file.getString(key));
    }
    for (Map.Entry<String, Properties> entry : definitions.entrySet()) {
      domains.put(entry.getKey(), new ClientDomain(entry.getKey(), entry.getValue()));
    }
  }

  /**
   * @return the client domains
   * @throws DomainException if a domain of the definitions file cannot be created
   */
  public static synchronized ClientDomains getInstance() throws DomainException {

    if (instance == null) {
      instance = new ClientDomains();
    }
    return instance;
  }

  /**
   * @return the client domains, with the members the plug-ins themselves use
   * @throws DomainException if a domain of the definitions file cannot be created
   */
  public static ClientDomains getInstanceInternal() throws DomainException {

    return getInstance();
  }

  /**
   * @param name the domain name
   * @return the domain
   * @throws DomainException if no domain has that name
   */
  public ClientDomain getDomain(String name) throws DomainException {

    ClientDomain domain = domains.get(name);
    if (domain == null) {
      throw new DomainException(-121722, new String[] {name}, null);
    }
    return domain;
  }

  /**
   * @param codeTableName the code table name
   * @return a domain of that code table's codes, named after it
   * @throws DomainException if there is no such code table
   */
  public ClientDomain createCodeTableDomain(String codeTableName) throws DomainException {

    try {
      CodeTableRepository.getInstance().getCodeTable(codeTableName, ClientDomain.GENERIC_LOCALE);
    } catch (JDEException e) {
      throw new DomainException(-121722, new String[] {codeTableName}, e);
    }
    Properties definition = new Properties();
    definition.setProperty("converter", CodeTableCodeConverter.class.getName());
    definition.setProperty("comparator", CodeTableCodeComparator.class.getName());
    definition.setProperty("default", CodeTableCodeDefault.class.getName());
    definition.setProperty("codeTableName", codeTableName);
    return new ClientDomain(codeTableName, definition);
  }
}
