package norvora.util.client.model;

import java.util.List;

/** The value a form field holds: one value, or several for a multi-value field. */
public class FormItem {

  /** The value. */
  private final String value;

  /** The values of a multi-value field, or null. */
  private final List<String> values;

  /**
   * @param value the value
   * @param values the values of a multi-value field, or null
   */
  public FormItem(String value, List<String> values) {

    this.value = value;
    this.values = values;
  }

  /** @return the value */
  public String getValue() {

    return value;
  }

  /** @return the values of a multi-value field, or null */
  public List<String> getValues() {

    return values;
  }
}
