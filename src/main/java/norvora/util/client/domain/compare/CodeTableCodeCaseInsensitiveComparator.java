package norvora.util.client.domain.compare;

import norvora.util.common.util.CodeItem;

/**
 * Comparator to compare Code Table code domain objects associated with a
 * <code>CodeTableImpl</code> domain type.
 */
public class CodeTableCodeCaseInsensitiveComparator extends AbstractComparator {

  private static final long serialVersionUID = 1L;

  // ___________________________________________________________________________
  /**
   * Performs a case-insensitive comparison of two <code>CodeItem</code>s.
   * 
   * @see norvora.util.client.domain.compare.DomainComparator#
   * compare(java.lang.Object, java.lang.Object)
   */
  @Override
  public int compare(Object value1, Object value2) {

    CodeItem key1 = (CodeItem) value1;
    CodeItem key2 = (CodeItem) value2;

    // Sort order decides first; descriptions are compared ignoring case only to break a tie, so
    // "abc" and "ABC" with the same sort order compare equal.
    int rc = key1.getSortOrder() - key2.getSortOrder();

    if (rc == 0) {
      rc = key1.getDescription().compareToIgnoreCase(key2.getDescription());
    }

    return rc;
  }

}
