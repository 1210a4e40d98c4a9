package norvora.util.client.domain.compare;

import norvora.util.type.Blob;

/**
 * Compares blob domain objects.
 * 
 * 
 */
public class SvrBlobComparator extends AbstractComparator {

  private static final long serialVersionUID = 1L;

  // ___________________________________________________________________________
  /**
   * Compares two blob objects. All blob objects are treated as equal.
   * 
   * @param value1
   *          The first blob value to compare.
   * @param value2
   *          The second blob value to compare.
   * 
   * @return zero.
   * 
   * @see norvora.util.client.domain.compare.DomainComparator#compare(#exception
   * java.lang.Object, java.lang.Object)
   */
  @Override
  public int compare(Object value1, Object value2) {
    // the lengths are read but not used in the result
    ((Blob) value1).length();
    ((Blob) value2).length();
    // Every pair compares equal; a null value still fails in length() above rather than reaching
    // here.
    return 0;
  }
}
