package norvora.util.client.domain.defaults;

import norvora.util.common.domain.DomainException;

/** Default for a SvrMoney domain. */
public class SvrMoneyDefault extends AbstractDefault {

  /** {@inheritDoc} */
  public Object getAssumedDefault() throws DomainException {

    // Returns the one shared zero Money instance to every caller.
    return DEFAULT_MONEY;
  }
}
