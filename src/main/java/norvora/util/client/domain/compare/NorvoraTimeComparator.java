package norvora.util.client.domain.compare;

import norvora.util.type.DateTime;

import java.util.Calendar;

/**
 * Compares Norvora specific time management domain objects.
 * 
 * <ul>
 * <li><code>Time</code></li>
 * </ul>
 * 
 */
public class NorvoraTimeComparator extends AbstractComparator {

  private static final long serialVersionUID = 1L;

  // ___________________________________________________________________________
  /**
   * Compares two time objects.
   * 
   * @param value1
   *          The first time object to compare.
   * @param value2
   *          The second time object to compare.
   * 
   * @return a negative, positive, or zero integer, indicating the first time
   * is less than, greater than, or equal to the second.
   */
  @Override
  public int compare(Object value1, Object value2) {

    // Only the time of day is compared; dates and milliseconds are ignored.
    Calendar c1 = ((DateTime) value1).getCalendar();
    Calendar c2 = ((DateTime) value2).getCalendar();

    int hour1 = c1.get(Calendar.HOUR_OF_DAY);
    int min1 = c1.get(Calendar.MINUTE);
    int sec1 = c1.get(Calendar.SECOND);

    int hour2 = c2.get(Calendar.HOUR_OF_DAY);
    int min2 = c2.get(Calendar.MINUTE);
    int sec2 = c2.get(Calendar.SECOND);

    // Difference in seconds since midnight; for example, 01:02:03 is 3723 and 01:00:00 is 3600,
    // giving 123.
    return hour1 * 60 * 60 + min1 * 60 + sec1 - hour2 * 60 * 60 - min2 * 60
      - sec2;
  }
}
