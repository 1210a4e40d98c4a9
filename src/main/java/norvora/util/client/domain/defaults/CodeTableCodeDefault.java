/*
 * Supplies a fresh CodeItem, carrying this plug-in's locale, as the assumed default for code table
 * domains; each call builds a new one.
 */
package norvora.util.client.domain.defaults;

import norvora.util.common.domain.DomainException;
import norvora.util.common.util.CodeItem;

/** Default for a code table domain. */
public class CodeTableCodeDefault extends AbstractDefault {

  /** {@inheritDoc} */
  public Object getAssumedDefault() throws DomainException {

    CodeItem codeItem = new CodeItem();
    codeItem.setLocale(getLocale());

    return codeItem;
  }
}
