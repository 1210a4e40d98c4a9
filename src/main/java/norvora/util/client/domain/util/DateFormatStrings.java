package norvora.util.client.domain.util;

import norvora.omega3.util.CDEJResources;

/** The configured date format. */
public class DateFormatStrings {

  /** @return the date pattern, e.g. "dd/MM/yyyy" */
  public static String getFormat() {

    return CDEJResources.getProperty("norvora.calendar.dateFormat");
  }

  /** @return the separator between the date fields: the pattern's first non-letter */
  public static String getSeparator() {

    return getFormat().replaceAll("[A-Za-z]", "").substring(0, 1);
  }
}
