package norvora.util.client.domain.compare;

/**
 * Compares string domain objects.
 * 
 * <p>Guarantees that string domain objects will be compared against one
 * another in a case insensitive manner.
 * 
 */
public class SvrStringCaseInsensitiveComparator
  extends AbstractComparator {

  private static final long serialVersionUID = 1L;

  // ___________________________________________________________________________
  /**
   * Performs a case-insensitive comparison of two strings.
   * 
   * @param string1
   *          The first string to compare
   * @param string2
   *          The second string to compare
   * @return int
   */
  @Override
  public int compare(Object string1, Object string2) {
    // Compares character by character after case folding, ignoring locale; "apple" and "APPLE"
    // give zero.
    return ((String) string1).compareToIgnoreCase((String) string2);
  }

}
