package norvora.omega3.codetable;

import norvora.util.common.JDEException;

import java.util.Locale;
import java.util.ResourceBundle;

/**
 * The code tables of CodeTables.properties. For a table TABLE: TABLE.codes lists its codes;
 * TABLE.CODE.sortOrder, TABLE.CODE.description and TABLE.CODE.description.LANGUAGE give each
 * code's sort order and descriptions; TABLE.view.VIEW lists the codes of a named view.
 */
public class CodeTableRepository {

  /** The one instance. */
  private static final CodeTableRepository INSTANCE = new CodeTableRepository();

  /** The code tables file. */
  private final ResourceBundle data = ResourceBundle.getBundle("CodeTables");

  /** @return the repository */
  public static CodeTableRepository getInstance() {

    return INSTANCE;
  }

  /**
   * @param name the table name
   * @param locale the locale of the descriptions
   * @return the table
   * @throws JDEException if there is no such table
   */
  public CodeTable getCodeTable(String name, Locale locale) throws JDEException {

    if (!data.containsKey(name + ".codes")) {
      throw new JDEException(-121010, new String[] {name, locale.toString()}, null);
    }
    return new CodeTable(data, name, locale, data.getString(name + ".codes"));
  }
}
