package norvora.util.client.domain.compare;

/**
 * Compares Int32 (int) domain objects.
 * 
 * 
 */
public class SvrInt32Comparator extends AbstractComparator {

  private static final long serialVersionUID = 1L;

  // ___________________________________________________________________________
  /**
   * Compares two int objects to determine the first is considered less than,
   * greater than, or equal to the second based on their int values.
   * 
   * @param value1
   *          The first int value to compare.
   * @param value2
   *          The second int value to compare.
   * 
   * @return a negative, positive, or zero integer, indicating the first is
   * less than, greater than, or equal to the second.
   * 
   * @see norvora.util.client.domain.compare.DomainComparator#compare(#exception
   * java.lang.Object, java.lang.Object)
   */
  @Override
  public int compare(Object value1, Object value2) {
    // Both values must be Integer; a Long or Short fails at the cast instead of being widened.
    return ((Integer) value1).compareTo((Integer) value2);
  }
}
