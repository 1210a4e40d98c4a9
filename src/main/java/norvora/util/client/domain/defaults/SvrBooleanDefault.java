package norvora.util.client.domain.defaults;

import norvora.util.common.domain.DomainException;

/** Default for a SvrBoolean domain. */
public class SvrBooleanDefault extends AbstractDefault {

  /** {@inheritDoc} */
  public Object getAssumedDefault() throws DomainException {

    // Returns Boolean.FALSE whenever no other default applies.
    return DEFAULT_BOOLEAN;
  }
}
