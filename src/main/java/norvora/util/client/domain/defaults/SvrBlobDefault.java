package norvora.util.client.domain.defaults;

import norvora.util.common.domain.DomainException;

/** Default for a SvrBlob domain. */
public class SvrBlobDefault extends AbstractDefault {

  /** {@inheritDoc} */
  public Object getAssumedDefault() throws DomainException {

    // Returns the one shared DEFAULT_BLOB instance to every caller.
    return DEFAULT_BLOB;
  }
}
