package norvora.util.common.message;

/** A message text in one locale, with the arguments still to put in. */
public class LocalizedMessage {

  /** The text, with {0}, {1}... where the arguments go. */
  private final String message;

  /** The arguments. */
  private final String[] arguments;

  /**
   * @param message the text
   * @param arguments the arguments
   */
  public LocalizedMessage(String message, String[] arguments) {

    this.message = message;
    this.arguments = arguments.clone();
  }

  /** @return the text */
  public String getMessage() {

    return message;
  }

  /** @return the arguments */
  public String[] getArguments() {

    return arguments.clone();
  }
}
