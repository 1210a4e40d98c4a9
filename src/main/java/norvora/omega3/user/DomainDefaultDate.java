package norvora.omega3.user;

import norvora.util.client.domain.util.DateTimeUtils;
import norvora.util.type.DateTime;

/** The current date for domain defaults. */
public class DomainDefaultDate {

  /** @return today at midnight in the server's zone */
  public static DateTime getCurrentDate() {

    return new DateTime(DateTimeUtils.getCurrentDate().asLong());
  }
}
