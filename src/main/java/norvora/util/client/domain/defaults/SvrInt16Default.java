package norvora.util.client.domain.defaults;

import norvora.util.common.domain.DomainException;

/** Default for a SvrInt16 domain. */
public class SvrInt16Default extends AbstractDefault {

  /** {@inheritDoc} */
  public Object getAssumedDefault() throws DomainException {

    // Returns the shared zero Short whenever no other default applies.
    return DEFAULT_INT16;
  }
}
