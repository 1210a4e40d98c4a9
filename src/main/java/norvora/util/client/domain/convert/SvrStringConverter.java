package norvora.util.client.domain.convert;

import norvora.util.client.domain.ClientDomainOptions;

/** Converter for SvrString domain. */
public class SvrStringConverter extends AbstractConverter {

  /** {@inheritDoc} */
  public Object parse(String value) throws ConversionException {

    // The "__o3_INVALID" marker is rejected only on the locale path. parseGeneric passes it
    // through unchanged.
    if (value != null && value.equals("__o3_INVALID")) {
      throw new ConversionException(-122100);
    }

    return parseCommon(value);
  }

  /** {@inheritDoc} */
  public Object parseGeneric(String value) throws ConversionException {

    return parseCommon(value);
  }

  /**
   * Method to performs the parse operation.
   *
   * @param value
   *          The value to be parsed.
   * @return The parsed value.
   */
  private Object parseCommon(String value) {

    // A null input throws NullPointerException carrying the class name, not ConversionException.
    if (value == null) {
      throw new NullPointerException(getClass().getName());

    }

    return value;
  }

  /** {@inheritDoc} */
  public void preValidate(Object value) throws ConversionException {

    ClientDomainOptions options = getClientOptions();

    // value must be a String. The size limit is checked before the pattern.
    preValidateSize(((String) value).length());

    if (options.getPattern() != null) {
      // matches() requires the whole value to fit the pattern, so a matching substring is not
      // enough.
      if (!options.getPattern().matcher((String) value).matches()) {
        throw new ConversionException(
            -122128);
      }
    }
  }

  /** {@inheritDoc} */
  public Class<?> getDomainClass() {

    return String.class;
  }
}
