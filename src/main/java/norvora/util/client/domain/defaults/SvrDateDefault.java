/*
 * Gives the zero date as the assumed default; the displayed default is the configured option or
 * else today's date.
 */
package norvora.util.client.domain.defaults;

import norvora.util.client.domain.ClientDomainOptions;
import norvora.util.client.domain.util.DateTimeUtils;
import norvora.util.common.domain.DomainException;

/** Default for a SvrDate domain. */
public class SvrDateDefault extends AbstractDefault {

  /** {@inheritDoc} */
  public Object getAssumedDefault() throws DomainException {

    return DEFAULT_DATE;
  }

  /** {@inheritDoc} */
  public Object getDisplayedDefault() throws DomainException {

    ClientDomainOptions options = getClientOptions();
    Object defaultValue = options.getDisplayedDefault();

    // Unlike the base class, a missing option falls back to the current date, not the assumed
    // default.
    if (defaultValue == null) {
      defaultValue = DateTimeUtils.getCurrentDate();
    }

    return defaultValue;
  }
}
