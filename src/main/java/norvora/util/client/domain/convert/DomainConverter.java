package norvora.util.client.domain.convert;

/** Converts the values of a domain between text and objects, and validates them. */
public interface DomainConverter {

  /**
   * @param data the value
   * @return the value in the user's locale
   * @throws ConversionException if the value cannot be formatted
   */
  String format(Object data) throws ConversionException;

  /**
   * @param data the value
   * @return the value in the generic form
   * @throws ConversionException if the value cannot be formatted
   */
  String formatGeneric(Object data) throws ConversionException;

  /**
   * @param data the text in the user's locale
   * @return the value
   * @throws ConversionException if the text cannot be parsed
   */
  Object parse(String data) throws ConversionException;

  /**
   * @param data the text in the generic form
   * @return the value
   * @throws ConversionException if the text cannot be parsed
   */
  Object parseGeneric(String data) throws ConversionException;

  /**
   * @param data the text as entered
   * @return the text adjusted by the domain options
   * @throws ConversionException if the text is refused
   */
  String preParse(String data) throws ConversionException;

  /**
   * @param data the value
   * @throws ConversionException if the value breaks a domain option
   */
  void preValidate(Object data) throws ConversionException;

  /**
   * @param data the value
   * @throws ConversionException if the value is invalid
   */
  void validate(Object data) throws ConversionException;

  /** @return the class of the domain's values */
  Class<?> getDomainClass();
}
