package norvora.util.client.domain.defaults;

import norvora.util.common.domain.DomainException;

/** Default for a SvrFloat domain. */
public class SvrFloatDefault extends AbstractDefault {

  /** {@inheritDoc} */
  public Object getAssumedDefault() throws DomainException {

    // Returns the shared zero Float whenever no other default applies.
    return DEFAULT_FLOAT;
  }
}
