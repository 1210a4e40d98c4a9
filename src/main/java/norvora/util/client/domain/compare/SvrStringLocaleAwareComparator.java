package norvora.util.client.domain.compare;

import com.ibm.icu.text.Collator;

import norvora.util.common.globalization.GlobalizationUtil;

import java.util.Locale;

/**
 * Compares string domain objects.
 * 
 * <p>Results are determined in a locale-sensitive manner, using the client
 * locale to calculate a Collator object.</p>
 * 
 */
public class SvrStringLocaleAwareComparator
  extends AbstractComparator {

  private static final long serialVersionUID = 1L;

  /**
   * Static per-thread cache, so each thread keeps its own collator, shared by all instances on
   * that thread.
   */
  private static ThreadLocal<Collator> collatorTL = new ThreadLocal<Collator>();

  private static ThreadLocal<Locale> localeTL = new ThreadLocal<Locale>();

  // ___________________________________________________________________________
  /**
   * Performs a locale-sensitive comparison of two strings.
   * 
   * @param string1
   *          The first string to compare
   * @param string2
   *          The second string to compare
   * 
   * @return int
   */
  @Override
  public int compare(Object string1, Object string2) {

    Locale cLocale = getLocale();

    Collator collator;

    // Locales are compared by reference; a different Locale instance, even an equal one, rebuilds
    // the collator with that locale's sort strength.
    if (localeTL.get() != cLocale) {

      localeTL.set(cLocale);

      collator = Collator.getInstance(cLocale);

      collator.setStrength(GlobalizationUtil.getSortStrength(cLocale));

      collatorTL.set(collator);

    } else {

      collator = collatorTL.get();

    }

    return collator.compare((String) string1, (String) string2);

  }

}
