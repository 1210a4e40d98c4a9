package norvora.util.common.message;

import norvora.util.common.JDEException;

/** Reports a packed message that is malformed or names no message of the catalog. */
public class MessageException extends JDEException {

  private static final long serialVersionUID = 1L;

  /**
   * @param number the message number
   * @param arguments the message arguments
   */
  public MessageException(int number, String[] arguments) {

    super(number, arguments, null);
  }
}
