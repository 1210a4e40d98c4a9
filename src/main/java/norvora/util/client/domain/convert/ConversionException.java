package norvora.util.client.domain.convert;

import norvora.util.common.domain.DomainException;

/** Reports a value that a domain converter cannot parse, format or validate. */
public class ConversionException extends DomainException {

  private static final long serialVersionUID = 1L;

  /** @param number the message number */
  public ConversionException(int number) {

    this(number, (String[]) null, null);
  }

  /**
   * @param number the message number
   * @param argument the message argument
   */
  public ConversionException(int number, String argument) {

    this(number, argument, null);
  }

  /**
   * @param number the message number
   * @param arguments the message arguments
   */
  public ConversionException(int number, String[] arguments) {

    this(number, arguments, null);
  }

  /**
   * @param number the message number
   * @param cause the cause
   */
  public ConversionException(int number, Throwable cause) {

    this(number, (String[]) null, cause);
  }

  /**
   * @param number the message number
   * @param argument the message argument
   * @param cause the cause
   */
  public ConversionException(int number, String argument, Throwable cause) {

    this(number, new String[] {argument}, cause);
  }

  /**
   * @param number the message number
   * @param arguments the message arguments
   * @param cause the cause
   */
  public ConversionException(int number, String[] arguments, Throwable cause) {

    super(number, arguments, cause);
  }
}
