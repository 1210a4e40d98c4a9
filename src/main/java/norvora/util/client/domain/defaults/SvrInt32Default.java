package norvora.util.client.domain.defaults;

import norvora.util.common.domain.DomainException;

/** Default for a SvrInt32 domain. */
public class SvrInt32Default extends AbstractDefault {

  /** {@inheritDoc} */
  public Object getAssumedDefault() throws DomainException {

    // Returns the shared zero Integer whenever no other default applies.
    return DEFAULT_INT32;
  }
}
