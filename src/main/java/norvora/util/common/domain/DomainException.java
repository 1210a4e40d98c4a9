package norvora.util.common.domain;

import norvora.util.common.JDEException;

/** Reports a failure of a domain or one of its plug-ins. */
public class DomainException extends JDEException {

  private static final long serialVersionUID = 1L;

  /**
   * @param number the message number
   * @param arguments the message arguments
   * @param cause the cause, or null
   */
  public DomainException(int number, String[] arguments, Throwable cause) {

    super(number, arguments, cause);
  }
}
