package norvora.util.common.util;

import java.util.Locale;

/** One code of a code table, with its description in one locale. */
public class CodeItem {

  /** The code. */
  private String code;

  /** The description, or null. */
  private String description;

  /** The sort order. */
  private int sortOrder;

  /** The locale of the description, or null. */
  private Locale locale;

  /** An item with no code. */
  public CodeItem() {
  }

  /**
   * @param code the code
   * @param description the description
   * @param sortOrder the sort order
   * @param locale the locale of the description
   */
  public CodeItem(String code, String description, int sortOrder, Locale locale) {

    this.code = code;
    this.description = description;
    this.sortOrder = sortOrder;
    this.locale = locale;
  }

  /** @return the code */
  public String getCode() {

    return code;
  }

  /** @param code the code */
  public void setCode(String code) {

    this.code = code;
  }

  /** @return the locale of the description */
  public Locale getLocale() {

    return locale;
  }

  /** @param locale the locale of the description */
  public void setLocale(Locale locale) {

    this.locale = locale;
  }

  /** @return the description */
  public String getDescription() {

    return description;
  }

  /** @return the sort order */
  public int getSortOrder() {

    return sortOrder;
  }
}
