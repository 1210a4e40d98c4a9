package norvora.util.client.domain.compare;

import com.ibm.icu.text.Collator;

import norvora.util.common.globalization.GlobalizationUtil;
import norvora.util.common.util.CodeItem;

import java.util.Locale;

/**
 * Comparator to compare Code Table code domain objects associated with a
 * <code>CodeTableImpl</code> domain type.
 */
public class CodeTableCodeLocaleAwareComparator extends AbstractComparator {

  private static final long serialVersionUID = 1L;

  /**
   * Static and per thread, so instances on one thread share one collator and threads never share
   * one.
   */
  private static ThreadLocal<Collator> ctCollatorTL = new ThreadLocal<Collator>();

  private static ThreadLocal<Locale> localeTL = new ThreadLocal<Locale>();

  // ___________________________________________________________________________
  /**
   * Compares two <code>CodeItem</code>s by sort order, then by description.
   * 
   * <p> The description comparison is done in a locale-sensitive way, using a
   * Collator object for the client locale. This is a relatively expensive
   * operation, so the locale and collator are cached against the thread, so
   * they can be reused when necessary.
   * </p>
   * 
   * @see norvora.util.client.domain.compare.DomainComparator#
   * compare(java.lang.Object, java.lang.Object)
   */
  @Override
  public int compare(Object value1, Object value2) {

    Locale cLocale = getLocale();

    CodeItem key1 = (CodeItem) value1;
    CodeItem key2 = (CodeItem) value2;

    int rc = key1.getSortOrder() - key2.getSortOrder();

    Collator collator = null;

    // The collator is only built or fetched when sort orders tie.
    if (rc == 0) {

      // Locales are compared by reference, so an equal but distinct Locale instance still rebuilds
      // the collator, with strength taken from GlobalizationUtil.
      if (localeTL.get() != cLocale) {

        localeTL.set(cLocale);

        collator = Collator.getInstance(cLocale);

        collator.setStrength(GlobalizationUtil.getSortStrength(cLocale));

        ctCollatorTL.set(collator);

      } else {

        collator = ctCollatorTL.get();

      }

      rc = collator.compare(key1.getDescription(), key2.getDescription());

    }

    return rc;
  }

}
