package norvora.util.client.domain.convert;

import norvora.util.common.util.StringUtils;

/**
 * The default conversion code for Boolean instances. The source value must
 * be of type Boolean and the destination value must be of type String. The
 * String value is the equivalent of the value returned by Boolean.toString.
 *
 */
public class SvrBooleanConverter
  extends AbstractConverter {

  /**
   * {@inheritDoc}
   */
  @Override
  public Object parse(String data)
    throws ConversionException {

    // Both forms share one parser, so the accepted spellings come from StringUtils.evaluateFlag
    // and do not depend on the locale.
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
   * @return The parsed value.
   *
   * @throws ConversionException
   *   Any exception caught during the processing of this method
   *   is reported using this exception.
   */
  private Object parseCommon(String data)
    throws ConversionException {

    Boolean value = StringUtils.evaluateFlag(data);
    // A null result means the text was not a recognized flag.
    if (value == null) {

      throw new ConversionException(-122109);
    }

    return value;
  }

  // _________________________________________________________________________
  /**
   * {@inheritDoc}
   */
  @Override
  public Class<?> getDomainClass() {

    return Boolean.class;
  }
}
