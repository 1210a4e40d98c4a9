package norvora.util.common.path;

import java.util.ArrayList;
import java.util.List;

/** One step of a path: a selector followed by predicates in brackets, as in "element[line1]". */
public class Step {

  /** The step text. */
  private final String text;

  /** The selector. */
  private final String selector;

  /** The predicates. */
  private final List<String> predicates = new ArrayList<String>();

  /** @param text the step text */
  public Step(String text) {

    this.text = text;
    int bracket = text.indexOf('[');
    selector = bracket < 0 ? text : text.substring(0, bracket);
    while (bracket >= 0) {
      int end = text.indexOf(']', bracket);
      predicates.add(text.substring(bracket + 1, end));
      bracket = text.indexOf('[', end);
    }
  }

  /** @return the selector */
  public String getSelector() {

    return selector;
  }

  /**
   * @param index the index
   * @return the predicate's text, or null when the step has no predicate at the index
   */
  public String getPredicate(int index) {

    return index < predicates.size() ? predicates.get(index) : null;
  }

  /** @return the step text */
  @Override
  public String toString() {

    return text;
  }
}
