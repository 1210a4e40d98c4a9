package norvora.util.client.domain.compare;

import norvora.util.common.util.CodeItem;

/**
 * Comparator to compare Code Table code domain objects associated with a
 * <code>CodeTableImpl</code> domain type.
 */
public class CodeTableCodeComparator extends AbstractComparator {

  private static final long serialVersionUID = 1L;

  // ___________________________________________________________________________
  /**
   * Performs a case-sensitive comparison of two <code>CodeItem</code>s.
   * 
   * @see norvora.util.client.domain.compare.DomainComparator#
   * compare(java.lang.Object, java.lang.Object)
   */
  @Override
  public int compare(Object value1, Object value2) {

    CodeItem key1 = (CodeItem) value1;
    CodeItem key2 = (CodeItem) value2;

    // Sort order decides first; the description breaks ties by UTF-16 code unit, so uppercase
    // letters sort before lowercase ones.
    int rc = key1.getSortOrder() - key2.getSortOrder();

    if (rc == 0) {
      rc = key1.getDescription().compareTo(key2.getDescription());
    }

    return rc;
  }

}
