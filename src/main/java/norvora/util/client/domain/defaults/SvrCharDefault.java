package norvora.util.client.domain.defaults;

import norvora.util.common.domain.DomainException;

/** Default for a SvrChar domain. */
public class SvrCharDefault extends SvrStringDefault {

  /** {@inheritDoc} */
  public Object getAssumedDefault() throws DomainException {

    // Returns a Character '\0', although this class extends the String default.
    return DEFAULT_CHAR;
  }
}
