package norvora.util.client.domain.convert;

/**
 * Converter for SvrInt8 codetables that have no literals.
 */
public class SvrInt8BareConverter extends SvrInt8Converter {

  /**
   * Use the toString() method of the object acting as the value to derive the
   * display value. toString() can be viewed as a first level of meta-data.
   *
   * @return value.toString()
   */
  @Override
  public String format(Object value) {

    // A null value throws NullPointerException here.
    return value.toString();
  }

  /**
   * Parse the supplied string without reference to meta-data. All content
   * becomes value rather than display.
   *
   * @param string
   *          The string to be parsed.
   * @return The parsed value.
   * @throws ConversionException
   *           If conversion fails.
   */
  @Override
  public Object parse(String string) throws ConversionException {

    // A null input throws NullPointerException carrying the class name, not ConversionException.
    if (string == null) {
      throw new NullPointerException(getClass().getName());

    }
    try {
      // This is a plain decimal parse with no locale grouping. The out-of-range "200" ends up as
      // -122107, with no range error.
      return Byte.valueOf(string);
    } catch (NumberFormatException e) {
      throw new ConversionException(
          -122107, e);
    }
  }

}
