package norvora.util.common.globalization;

import com.ibm.icu.text.Collator;

import java.util.Locale;

/** Globalization helpers. */
public class GlobalizationUtil {

  /**
   * @param locale the locale
   * @return the collation strength that the locale's own collator uses
   */
  public static int getSortStrength(Locale locale) {

    return Collator.getInstance(locale).getStrength();
  }
}
