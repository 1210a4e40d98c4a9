package norvora.util.client;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

/** Helpers for text that mixes left-to-right and right-to-left scripts. */
public class BidiUtils {

  /** Marks the start of a substituted argument until the markers are resolved. */
  public static final String TEMP_MARKER_START = "\uE000";

  /** Marks the end of a substituted argument until the markers are resolved. */
  public static final String TEMP_MARKER_END = "\uE001";

  /** A marked argument. */
  private static final Pattern MARKED =
    Pattern.compile(TEMP_MARKER_START + "(.*?)" + TEMP_MARKER_END, Pattern.DOTALL);

  /**
   * Where the text holds right-to-left characters, each marked argument is put between two
   * directional marks of its own direction (RLM for a right-to-left argument, LRM otherwise);
   * elsewhere the markers are dropped.
   *
   * @param text the text with marked arguments
   * @return the text without markers
   */
  public static String substituteOrDropTempMarker(String text) {

    boolean bidi = hasRightToLeft(text);
    Matcher matcher = MARKED.matcher(text);
    StringBuilder result = new StringBuilder();
    while (matcher.find()) {
      String argument = matcher.group(1);
      String mark = !bidi ? "" : hasRightToLeft(argument) ? "\u200F" : "\u200E";
      matcher.appendReplacement(result, Matcher.quoteReplacement(mark + argument + mark));
    }
    return matcher.appendTail(result).toString();
  }

  /**
   * @param text the text
   * @return whether it holds a right-to-left character
   */
  private static boolean hasRightToLeft(String text) {

    return text.codePoints().anyMatch(c -> Character.getDirectionality(c)
      == Character.DIRECTIONALITY_RIGHT_TO_LEFT
      || Character.getDirectionality(c) == Character.DIRECTIONALITY_RIGHT_TO_LEFT_ARABIC);
  }
}
