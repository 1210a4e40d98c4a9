package norvora.util.client.domain.compare;

import norvora.util.type.Date;

/**
 * Compares date domain objects.
 * 
 * 
 */
public class SvrDateComparator extends AbstractComparator {

  private static final long serialVersionUID = 1L;

  // ___________________________________________________________________________
  /**
   * Compares two date objects to determine the first is considered less than,
   * greater than, or equal to the second based on their dates.
   * 
   * @param value1
   *          The first date to compare.
   * @param value2
   *          The second date to compare.
   * 
   * @return a negative, positive, or zero integer, indicating the first is
   * less than, greater than, or equal to the second.
   * 
   * @see norvora.util.client.domain.compare.DomainComparator
   * #compare(#exception java.lang.Object, java.lang.Object)
   */
  @Override
  public int compare(Object value1, Object value2) {
    Date d1 = (Date) value1;
    Date d2 = (Date) value2;
    // Ordering is delegated to Date.compareTo; a value of another type fails with
    // ClassCastException at the cast.
    return d1.compareTo(d2);
  }
}
