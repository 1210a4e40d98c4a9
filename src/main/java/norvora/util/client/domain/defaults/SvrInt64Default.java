package norvora.util.client.domain.defaults;

import norvora.util.common.domain.DomainException;

/** Default for a SvrInt64 domain. */
public class SvrInt64Default extends AbstractDefault {

  /** {@inheritDoc} */
  public Object getAssumedDefault() throws DomainException {

    // Returns the shared zero Long whenever no other default applies.
    return DEFAULT_INT64;
  }
}
