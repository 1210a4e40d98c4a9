package norvora.util.client.domain.compare;

/**
 * Compares Boolean domain objects.
 * 
 */
public class SvrBooleanComparator extends AbstractComparator {

  private static final long serialVersionUID = 1L;

  // ___________________________________________________________________________
  /**
   * Compares two boolean objects to determine the first is considered less
   * than, greater than, or equal to the second based on their true or false
   * values. <code>false</code> is considered to be less than <code>true</code>.
   * 
   * @param value1
   *          The first boolean value to compare.
   * @param value2
   *          The second boolean value to compare.
   * 
   * @return a negative, positive, or zero integer, indicating the first is
   * less than, greater than, or equal to the second.
   * 
   * @see norvora.util.client.domain.compare.DomainComparator#compare(#exception
   * java.lang.Object, java.lang.Object)
   */
  @Override
  public int compare(Object value1, Object value2) {

    Boolean boolean1 = (Boolean) value1;
    Boolean boolean2 = (Boolean) value2;

    int rc;

    // false sorts before true; a null first value throws NullPointerException at equals.
    if (boolean1.equals(boolean2)) {
      rc = 0;
    } else if (boolean1 && !boolean2) {
      rc = +1;
    } else {
      rc = -1;
    }

    return rc;
  }
}
