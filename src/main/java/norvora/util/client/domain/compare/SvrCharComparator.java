package norvora.util.client.domain.compare;

/**
 * Compares Character domain objects.
 * 
 * 
 */
public class SvrCharComparator extends AbstractComparator {

  private static final long serialVersionUID = 1L;

  // ___________________________________________________________________________
  /**
   * Compares two character objects to determine the first is considered less
   * than, greater than, or equal to the second based on their Unicode values.
   * 
   * @param value1
   *          The first character value to compare.
   * @param value2
   *          The second character value to compare.
   * 
   * @return a negative, positive, or zero integer, indicating the first is
   * less than, greater than, or equal to the second.
   * 
   * @see norvora.util.client.domain.compare.DomainComparator#compare(#exception
   * java.lang.Object, java.lang.Object)
   */
  @Override
  public int compare(Object value1, Object value2) {
    // Compares UTF-16 code units, so 'Z' sorts before 'a' and the ordering ignores locale.
    return ((Character) value1).compareTo((Character) value2);
  }
}
