package norvora.util.client.domain.compare;

/**
 * Compares double domain objects.
 * 
 */
public class SvrDoubleComparator extends AbstractComparator {

  private static final long serialVersionUID = 1L;

  // ___________________________________________________________________________
  /**
   * Compares two double objects to determine the first is considered less
   * than, greater than, or equal to the second based on their floating point
   * values.
   * 
   * @param value1
   *          The first double value to compare.
   * @param value2
   *          The second double value to compare.
   * 
   * @return a negative, positive, or zero integer, indicating the first is
   * less than, greater than, or equal to the second.
   * 
   * @see norvora.util.client.domain.compare.DomainComparator#compare(#exception
   * java.lang.Object, java.lang.Object)
   */
  @Override
  public int compare(Object value1, Object value2) {
    // Double.compareTo puts NaN above every other value and -0.0 below 0.0, so the order is total.
    return ((Double) value1).compareTo((Double) value2);
  }
}
