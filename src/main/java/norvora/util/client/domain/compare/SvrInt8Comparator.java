package norvora.util.client.domain.compare;

/**
 * Compares Int8 (byte) domain objects.
 * 
 * 
 */
public class SvrInt8Comparator extends AbstractComparator {

  private static final long serialVersionUID = 1L;

  // ___________________________________________________________________________
  /**
   * Compares two byte objects to determine the first is considered less than,
   * greater than, or equal to the second based on their byte values.
   * 
   * @param value1
   *          The first byte value to compare.
   * @param value2
   *          The second byte value to compare.
   * 
   * @return a negative, positive, or zero integer, indicating the first is
   * less than, greater than, or equal to the second.
   * 
   * @see norvora.util.client.domain.compare.DomainComparator#compare(#exception
   * java.lang.Object, java.lang.Object)
   */
  @Override
  public int compare(Object value1, Object value2) {
    // Both values must be Byte; Byte.compareTo returns the plain difference, so 3 and 5 give -2.
    return ((Byte) value1).compareTo((Byte) value2);
  }
}
