package norvora.util.common.path;

import java.util.ArrayList;
import java.util.List;

/** A path of steps separated by '/', such as "a/b" or "element[line1]". */
public class Path {

  /** The path text. */
  private final String text;

  /** The steps. */
  private final List<Step> steps = new ArrayList<Step>();

  /** @param text the path text */
  public Path(String text) {

    this.text = text;
    for (String step : text.split("/")) {
      if (!step.isEmpty()) {
        steps.add(new Step(step));
      }
    }
  }

  /**
   * @param index the index
   * @return the step at the index
   */
  public Step getStep(int index) {

    return steps.get(index);
  }

  /** @return whether the path has no step */
  public boolean isEmpty() {

    return steps.isEmpty();
  }

  /** @return the path text */
  @Override
  public String toString() {

    return text;
  }
}
