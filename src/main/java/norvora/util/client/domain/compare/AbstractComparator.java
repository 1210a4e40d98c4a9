package norvora.util.client.domain.compare;

import norvora.util.client.domain.AbstractClientDomainPlugIn;

import java.io.Serializable;

/**
 * Abstract class for all client-side domain comparators.
 */
public abstract class AbstractComparator
  extends AbstractClientDomainPlugIn
  implements DomainComparator, Serializable {

  private static final long serialVersionUID = 1L;

  /**
   * Gets the comparator plugin name. This plugin's name is
   * <code>comparator</code>, designating a configurable plugin point in
   * the domain object.
   * 
   * @return the name of the plugin.
   */
  public String getName() {
    // Fixed name shared by every subclass, naming the domain's comparator plugin point.
    return "comparator";
  }

}
