package norvora.util.client.domain.compare;

import norvora.util.type.DateTime;

/**
 * Compares date time domain objects.
 * 
 */
public class SvrDateTimeComparator extends AbstractComparator {

  private static final long serialVersionUID = 1L;

  // ___________________________________________________________________________
  /**
   * Compares two date time objects to determine the first is considered less
   * than, greater than, or equal to the second based on their date times.
   * 
   * @param value1
   *          The first date time to compare.
   * @param value2
   *          The second date time to compare.
   * 
   * @return a negative, positive, or zero integer, indicating the first is
   * less than, greater than, or equal to the second.
   * 
   * @see norvora.util.client.domain.compare.DomainComparator#compare(#exception
   * java.lang.Object, java.lang.Object)
   */
  @Override
  public int compare(Object value1, Object value2) {

    DateTime dateTime1 = (DateTime) value1;
    DateTime dateTime2 = (DateTime) value2;

    // Unlike NorvoraTimeComparator, the date part counts here; the ordering comes from
    // DateTime.compareTo.
    return dateTime1.compareTo(dateTime2);
  }
}
