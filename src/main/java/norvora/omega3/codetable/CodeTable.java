package norvora.omega3.codetable;

import norvora.util.common.JDEException;
import norvora.util.common.util.CodeItem;

import java.util.Arrays;
import java.util.List;
import java.util.Locale;
import java.util.ResourceBundle;

/**
 * A code table in one locale, read from the code tables file (see {@link CodeTableRepository}).
 * A named view is a code table of a subset of the codes.
 */
public class CodeTable {

  /** The code tables file. */
  private final ResourceBundle data;

  /** The table name. */
  private final String name;

  /** The locale of the descriptions. */
  private final Locale locale;

  /** The codes. */
  private final List<String> codes;

  /**
   * @param data the code tables file
   * @param name the table name
   * @param locale the locale of the descriptions
   * @param codes the codes, comma-separated
   */
  CodeTable(ResourceBundle data, String name, Locale locale, String codes) {

    this.data = data;
    this.name = name;
    this.locale = locale;
    this.codes = Arrays.asList(codes.split(","));
  }

  /**
   * @param code the code
   * @return the code's item, with its description in this table's locale, or in the default
   *   when the file has none for that language
   * @throws JDEException if the table has no such code
   */
  public CodeItem getCodeTableItem(String code) throws JDEException {

    if (!hasCode(code)) {
      throw new JDEException(-122110, new String[] {code, name, locale.toString()}, null);
    }
    String key = name + "." + code + ".";
    String localized = key + "description." + locale.getLanguage();
    String description =
      data.getString(data.containsKey(localized) ? localized : key + "description");
    return new CodeItem(code, description, Integer.parseInt(data.getString(key + "sortOrder")),
      locale);
  }

  /**
   * @param code the code
   * @return whether the table holds the code
   */
  public boolean hasCode(String code) {

    return codes.contains(code);
  }

  /**
   * @param view the view name
   * @return whether the table has that named view
   */
  public boolean hasNamedView(String view) {

    return data.containsKey(name + ".view." + view);
  }

  /**
   * @param view the view name
   * @return the table of the view's codes
   */
  public CodeTable getNamedView(String view) {

    return new CodeTable(data, name, locale, data.getString(name + ".view." + view));
  }
}
