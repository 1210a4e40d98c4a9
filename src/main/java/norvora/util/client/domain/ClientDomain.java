package norvora.util.client.domain;

import norvora.util.client.domain.compare.DomainComparator;
import norvora.util.client.domain.convert.ClientDomainConverter;
import norvora.util.client.domain.defaults.DomainDefault;
import norvora.util.client.domain.marshal.AbstractDomainMarshal;
import norvora.util.common.JDEException;
import norvora.util.common.domain.AbstractDomainPlugIn;
import norvora.util.common.domain.Domain;
import norvora.util.common.domain.DomainException;

import java.util.Locale;
import java.util.Properties;

/**
 * A client domain, created from its definition: the class of each plug-in (keys "converter",
 * "comparator", "default", "marshal"), each plug-in's properties (keys "marshal.date-domain"
 * and the like) and the domain options read by {@link ClientDomainOptions}.
 */
public class ClientDomain implements Domain {

  /** The one locale of generic strings. */
  public static final Locale GENERIC_LOCALE = Locale.US;

  /** The domain name. */
  private final String name;

  /** The converter. */
  private final ClientDomainConverter converter;

  /** The comparator. */
  private final DomainComparator comparator;

  /** The default, or null. */
  private final DomainDefault domainDefault;

  /** The marshal, or null. */
  private final AbstractDomainMarshal marshal;

  /** The domain options. */
  private final ClientDomainOptions options;

  /**
   * Creates the domain's plug-ins, hands each its domain and properties and has it accept its
   * configuration.
   *
   * @param name the domain name
   * @param definition the domain definition
   * @throws DomainException if a plug-in cannot be created or refuses its configuration, or an
   *   option cannot be read
   */
  public ClientDomain(String name, Properties definition) throws DomainException {

    this.name = name;
    try {
      converter = (ClientDomainConverter) createPlugIn("converter", definition);
      comparator = (DomainComparator) createPlugIn("comparator", definition);
      domainDefault = (DomainDefault) createPlugIn("default", definition);
      marshal = (AbstractDomainMarshal) createPlugIn("marshal", definition);
      options = new ClientDomainOptions(definition, converter);
    } catch (JDEException | ReflectiveOperationException | RuntimeException e) {
      throw new DomainException(-121722, new String[] {name}, e);
    }
  }

  /**
   * @param point the plug-in point
   * @param definition the domain definition
   * @return the configured plug-in, or null when the definition names none
   */
  private AbstractDomainPlugIn createPlugIn(String point, Properties definition)
    throws JDEException, ReflectiveOperationException {

    String className = definition.getProperty(point);
    if (className == null) {
      return null;
    }
    AbstractDomainPlugIn plugIn = (AbstractDomainPlugIn)
      Class.forName(className).getDeclaredConstructor().newInstance();
    Properties properties = new Properties();
    for (String key : definition.stringPropertyNames()) {
      if (key.startsWith(point + ".")) {
        properties.setProperty(key.substring(point.length() + 1), definition.getProperty(key));
      }
    }
    plugIn.initialize(this, properties);
    plugIn.acceptConfiguration();
    return plugIn;
  }

  /** {@inheritDoc} */
  public String getName() {

    return name;
  }

  /** @return the domain options */
  public ClientDomainOptions getClientOptions() {

    return options;
  }

  /** @return the converter */
  public ClientDomainConverter getConverter() {

    return converter;
  }

  /** @return the comparator */
  public DomainComparator getComparator() {

    return comparator;
  }

  /** @return the default, or null */
  public DomainDefault getDefault() {

    return domainDefault;
  }

  /** @return the marshal, or null */
  public AbstractDomainMarshal getMarshal() {

    return marshal;
  }
}
