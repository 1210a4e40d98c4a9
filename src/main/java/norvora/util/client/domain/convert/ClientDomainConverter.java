package norvora.util.client.domain.convert;

import java.util.Locale;

/** A converter of a client domain. */
public interface ClientDomainConverter extends DomainConverter {

  /** @return the fixed locale of generic strings */
  Locale getGenericLocale();
}
