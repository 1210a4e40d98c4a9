package norvora.util.client.domain.compare;

/**
 * Compares Int16 (short) domain objects.
 * 
 * 
 */
public class SvrInt16Comparator extends AbstractComparator {

  private static final long serialVersionUID = 1L;

  // ___________________________________________________________________________
  /**
   * Compares two short objects to determine the first is considered less than,
   * greater than, or equal to the second based on their short values.
   * 
   * @param value1
   *          The first short value to compare.
   * @param value2
   *          The second short value to compare.
   * 
   * @return a negative, positive, or zero integer, indicating the first is
   * less than, greater than, or equal to the second.
   * 
   * @see norvora.util.client.domain.compare.DomainComparator#compare(#exception
   * java.lang.Object, java.lang.Object)
   */
  @Override
  public int compare(Object value1, Object value2) {
    // Both values must be Short; any other boxed type, such as Integer, fails at the cast.
    return ((Short) value1).compareTo((Short) value2);
  }
}
