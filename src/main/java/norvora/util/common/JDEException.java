package norvora.util.common;

import java.util.Arrays;

/**
 * Base class of the checked exceptions. Each carries a message number (negative, as in the
 * message catalog) and the String arguments of that message.
 */
public class JDEException extends Exception {

  private static final long serialVersionUID = 1L;

  /** The message number. */
  private final int number;

  /** The message arguments. */
  private final String[] arguments;

  /**
   * Constructs the exception.
   *
   * @param number the message number
   * @param arguments the message arguments, none when null
   * @param cause the cause, or null
   */
  public JDEException(int number, String[] arguments, Throwable cause) {

    super(number + " " + Arrays.toString(arguments == null ? new String[0] : arguments), cause);
    this.number = number;
    this.arguments = arguments == null ? new String[0] : arguments;
  }

  /** @return the message number */
  public int getNumber() {

    return number;
  }

  /** @return the message arguments */
  public String[] getArguments() {

    return arguments.clone();
  }
}
