package norvora.util.client.domain.defaults;

import norvora.util.common.domain.DomainException;

/** Default for a SvrDouble domain. */
public class SvrDoubleDefault extends AbstractDefault {

  /** {@inheritDoc} */
  public Object getAssumedDefault() throws DomainException {

    // Returns the shared zero Double whenever no other default applies.
    return DEFAULT_DOUBLE;
  }
}
