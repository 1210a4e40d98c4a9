package norvora.util.common.util;

/** String helpers. A blank is a space. */
public class StringUtils {

  /**
   * @param text the text
   * @return the text without its leading blanks
   */
  public static String stripLeadingBlanks(String text) {

    return text.replaceFirst("^ +", "");
  }

  /**
   * @param text the text
   * @return the text without its trailing blanks
   */
  public static String stripTrailingBlanks(String text) {

    return text.replaceFirst(" +$", "");
  }

  /**
   * @param text the text
   * @return the text with each run of blanks made one blank
   */
  public static String compressBlanks(String text) {

    return text.replaceAll(" {2,}", " ");
  }

  /**
   * @param flag the text
   * @return TRUE or FALSE for "true" or "false" in any case, otherwise null
   */
  public static Boolean evaluateFlag(String flag) {

    if ("true".equalsIgnoreCase(flag) || "false".equalsIgnoreCase(flag)) {
      return Boolean.valueOf(flag);
    }
    return null;
  }
}
