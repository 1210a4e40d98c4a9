package norvora.util.client.domain.compare;

/**
 * Compares float domain objects.
 * 
 * 
 */
public class SvrFloatComparator extends AbstractComparator {

  private static final long serialVersionUID = 1L;

  // ___________________________________________________________________________
  /**
   * Compares two float objects to determine the first is considered less than,
   * greater than, or equal to the second based on their floating point values.
   * 
   * @param value1
   *          The first float value to compare.
   * @param value2
   *          The second float value to compare.
   * 
   * @return a negative, positive, or zero integer, indicating the first is
   * less than, greater than, or equal to the second.
   * 
   * @see norvora.util.client.domain.compare.DomainComparator#compare(#exception
   * java.lang.Object, java.lang.Object)
   */
  @Override
  public int compare(Object value1, Object value2) {
    // Float.compareTo puts NaN above every other value and -0.0f below 0.0f, so the order is
    // total.
    return ((Float) value1).compareTo((Float) value2);
  }
}
