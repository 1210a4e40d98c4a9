package norvora.util.exception;

/** Reports a date or date-time text that cannot be read. Unchecked. */
public class DateConversionException extends RuntimeException {

  private static final long serialVersionUID = 1L;

  /** @param text the text that could not be read */
  public DateConversionException(String text) {

    super(text);
  }
}
