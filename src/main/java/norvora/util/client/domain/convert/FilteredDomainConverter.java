package norvora.util.client.domain.convert;

/** A converter whose values can be checked against a named filter. */
public interface FilteredDomainConverter {

  /**
   * @param data the value
   * @param filter the filter name, or null
   * @throws ConversionException if the value is outside the filter or invalid
   */
  void preValidateFiltered(Object data, String filter) throws ConversionException;
}
