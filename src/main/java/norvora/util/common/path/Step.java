package norvora.util.common.path;

import java.util.ArrayList;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/** One step of a path: a selector followed by predicates in brackets, as in "element[line1]". */
public class Step {

  /** A predicate in brackets. */
  private static final Pattern PREDICATE = Pattern.compile("\\[([^\\]]*)\\]");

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
    Matcher predicate = PREDICATE.matcher(text);
    while (predicate.find()) {
      predicates.add(predicate.group(1));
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
