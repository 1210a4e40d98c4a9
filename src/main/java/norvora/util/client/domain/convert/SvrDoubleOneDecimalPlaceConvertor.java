package norvora.util.client.domain.convert;

import java.text.NumberFormat;

/**
 * This is a subclass of {@link SvrDoubleConverter}
 * that overrides the default implementation for the format() method,
 * so that a DOUBLE is formatted with at least one decimal place,
 * irrespective of the value and the system global format that may need fewer places
 * (for example Japanese yen which does not use decimal places). To achieve this,
 * parent's conversion implementation is overridden with a custom conversion
 * that sets the minimum decimal places to one.
 */
public class SvrDoubleOneDecimalPlaceConvertor extends SvrDoubleConverter {

  /**
   * Forces at least one decimal place, so 5 formats as "5.0" in an English locale. The default
   * maximum of three places still applies, so 1.23456 gives "1.235".
   */
  @Override
    public String format(Object data) throws ConversionException {

      if (data instanceof Number) {

        // A new NumberFormat is created on each call, so changing the minimum does not affect
        // other formatters.
        NumberFormat nf = NumberFormat.getInstance(getLocale());
        nf.setMinimumFractionDigits(1);        
        return nf.format(data);
      }

      return data.toString();
    }

}
