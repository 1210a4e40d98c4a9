package norvora.util.client.domain.compare;

/**
 * Compares Int64 (long) domain objects.
 * 
 * 
 */
public class SvrInt64Comparator extends AbstractComparator {

  private static final long serialVersionUID = 1L;

  // ___________________________________________________________________________
  /**
   * Compares two long objects to determine the first is considered less than,
   * greater than, or equal to the second based on their long values.
   * 
   * @param value1
   *          The first long value to compare.
   * @param value2
   *          The second long value to compare.
   * 
   * @return a negative, positive, or zero integer, indicating the first is
   * less than, greater than, or equal to the second.
   * 
   * @see norvora.util.client.domain.compare.DomainComparator#compare(#exception
   * java.lang.Object, java.lang.Object)
   */
  @Override
  public int compare(Object value1, Object value2) {
    // Both values must be Long; an Integer fails at the cast instead of being widened.
    return ((Long) value1).compareTo((Long) value2);
  }
}
