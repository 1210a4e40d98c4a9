package norvora.util.common.plugin;

import norvora.util.common.JDEException;

/** Reports a plug-in that refuses its data or its configuration. */
public class PlugInException extends JDEException {

  private static final long serialVersionUID = 1L;

  /**
   * @param number the message number
   * @param arguments the message arguments
   */
  public PlugInException(int number, String[] arguments) {

    this(number, arguments, null);
  }

  /**
   * @param number the message number
   * @param arguments the message arguments
   * @param cause the cause, or null
   */
  protected PlugInException(int number, String[] arguments, Throwable cause) {

    super(number, arguments, cause);
  }
}
