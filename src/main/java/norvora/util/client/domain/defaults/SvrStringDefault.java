package norvora.util.client.domain.defaults;

import norvora.util.common.domain.DomainException;

/** Default for a SvrString domain. */
public class SvrStringDefault extends AbstractDefault {

  /** {@inheritDoc} */
  public Object getAssumedDefault() throws DomainException {

    // Returns the empty string whenever no other default applies.
    return DEFAULT_STRING;
  }

}
