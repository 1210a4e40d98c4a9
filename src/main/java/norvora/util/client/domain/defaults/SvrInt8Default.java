package norvora.util.client.domain.defaults;

import norvora.util.common.domain.DomainException;

/** Default for a SvrInt8 domain. */
public class SvrInt8Default extends AbstractDefault {

  /** {@inheritDoc} */
  public Object getAssumedDefault() throws DomainException {

    // Returns the shared zero Byte whenever no other default applies.
    return DEFAULT_INT8;
  }
}
