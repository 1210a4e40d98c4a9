package norvora.util.client.domain.convert;

/**
 * The default conversion code for Character instances. The
 * source value must be of type Character and the destination value must be of type
 * String. The String value is the equivalent of the value returned by Character.toString.
 *
 */
public class SvrCharConverter
  extends AbstractConverter {

  /**
   * {@inheritDoc}
   */
  @Override
  public Object parse(String data)
    throws ConversionException {

    return parseCommon(data);
  }

  // _________________________________________________________________________
  /**
   * {@inheritDoc}
   */
  @Override
  public Object parseGeneric(String data)
    throws ConversionException {

    return parseCommon(data);
  }

  // _________________________________________________________________________
  /**
   * Common implementation of parse methods.
   *
   * @param data
   *        Value to be parsed.
   *
   * @throws ConversionException
   *   Any exception caught during the processing of this method
   *   is reported using this exception.
   */
  private Object parseCommon(String data)
    throws ConversionException {

    // Exactly one char is required, so empty or longer input is rejected and null throws
    // NullPointerException. A character outside the Basic Multilingual Plane has length 2 and is
    // rejected.
    if (data.length() != 1) {

      throw new ConversionException(-122106);
    }

    return Character.valueOf(data.charAt(0));
  }

  // _________________________________________________________________________
  /**
   * {@inheritDoc}
   */
  @Override
  public Class<?> getDomainClass() {

    return Character.class;
  }
}
