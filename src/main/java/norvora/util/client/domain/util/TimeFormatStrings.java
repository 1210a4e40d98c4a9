package norvora.util.client.domain.util;

import norvora.omega3.util.CDEJResources;

/** The configured time format. */
public class TimeFormatStrings {

  /** @return the time pattern, e.g. "HH:mm" */
  public static String getFormat() {

    return CDEJResources.getProperty("norvora.calendar.timeFormat");
  }
}
