package norvora.util.client.domain.marshal;

import norvora.util.common.plugin.PlugInException;

/** Reports a marshal that cannot resolve, assemble or read a value. */
public class MarshalException extends PlugInException {

  private static final long serialVersionUID = 1L;

  /**
   * @param number the message number
   * @param arguments the message arguments
   */
  public MarshalException(int number, String[] arguments) {

    super(number, arguments);
  }

  /**
   * @param number the message number
   * @param cause the cause
   * @param arguments the message arguments
   */
  public MarshalException(int number, Throwable cause, String[] arguments) {

    super(number, arguments, cause);
  }
}
