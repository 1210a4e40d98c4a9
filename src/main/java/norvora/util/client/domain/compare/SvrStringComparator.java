package norvora.util.client.domain.compare;

/**
 * Compares string domain objects.
 * 
 * <p>Guarantees that string domain objects will be compared against one
 * another in a case sensitive manner.</p>
 * 
 */
public class SvrStringComparator extends AbstractComparator {

  private static final long serialVersionUID = 1L;

  // ___________________________________________________________________________
  /**
   * Performs a case-sensitive comparison of two strings.
   * 
   * @param string1
   *          The first string to compare.
   * @param string2
   *          The second string to compare.
   * @return int
   */
  @Override
  public int compare(Object string1, Object string2) {
    // Compares UTF-16 code units, so "Zebra" sorts before "apple".
    return ((String) string1).compareTo((String) string2);
  }

}
