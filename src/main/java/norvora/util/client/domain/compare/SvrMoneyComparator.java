package norvora.util.client.domain.compare;

import norvora.util.type.Money;

/**
 * Compares money domain objects.
 * 
 */
public class SvrMoneyComparator extends AbstractComparator {

  private static final long serialVersionUID = 1L;

  // ___________________________________________________________________________
  /**
   * Compares two money objects to determine the first is considered less than,
   * greater than, or equal to the second, using the money objects' own
   * ordering.
   * 
   * @param value1
   *          The first money value to compare.
   * @param value2
   *          The second money value to compare.
   * 
   * @return a negative, positive, or zero integer, indicating the first is
   * less than, greater than, or equal to the second.
   * 
   * @see norvora.util.client.domain.compare.DomainComparator#compare(#exception
   * java.lang.Object, java.lang.Object)
   */
  @Override
  public int compare(Object value1, Object value2) {
    Money m1 = (Money) value1;
    Money m2 = (Money) value2;
    // Ordering is delegated to Money.compareTo; values that are not Money fail at the casts.
    return m1.compareTo(m2);
  }
}
