/*
 * Gives client domain plugins their domain's client options and comparator by casting the domain
 * to ClientDomain, and turns any failure there into a ConversionException carrying the domain's
 * name.
 */
package norvora.util.client.domain;

import norvora.util.client.domain.compare.DomainComparator;
import norvora.util.client.domain.convert.ConversionException;
import norvora.util.common.domain.AbstractDomainPlugIn;

/**
 * Abstract base class for all client domain plugins
 */
public abstract class
AbstractClientDomainPlugIn
  extends AbstractDomainPlugIn {

  protected ClientDomainOptions getClientOptions()
    throws ConversionException {

    try {
      return ((ClientDomain)getDomain()).getClientOptions();
    } catch (Exception e) {
      // Also catches the ClassCastException thrown when the domain is not a ClientDomain.
      throw new ConversionException(
        -121722,
        getDomain().getName(), e);
    }

  }

  protected DomainComparator
    getClientComparator() throws ConversionException {
    try {
      return ((ClientDomain)getDomain()).getComparator();
    } catch (Exception e) {
      throw new ConversionException(
        -121722,
        getDomain().getName(), e);
    }
  }

}
