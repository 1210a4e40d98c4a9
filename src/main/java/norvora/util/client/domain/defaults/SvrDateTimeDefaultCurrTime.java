package norvora.util.client.domain.defaults;

import norvora.util.client.domain.ClientDomainOptions;
import norvora.util.client.domain.util.DateTimeUtils;
import norvora.util.common.domain.DomainException;

/**
 * Default for a SvrDateTime domain where the default time should be the current
 * time.
 */
public class SvrDateTimeDefaultCurrTime extends SvrDateTimeDefault {

  /** {@inheritDoc} */
  public Object getDisplayedDefault() throws DomainException {

    ClientDomainOptions options = getClientOptions();
    // Unlike the parent class, a configured default is returned without time-zone adjustment. The
    // fallback is the current date and time.
    Object defaultValue = options.getDisplayedDefault();
    if (defaultValue == null) {
      defaultValue = DateTimeUtils.getCurrentDateTime();
    }

    return defaultValue;
  }
}
