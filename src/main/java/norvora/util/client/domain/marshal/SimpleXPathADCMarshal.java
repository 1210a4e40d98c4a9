package norvora.util.client.domain.marshal;

import norvora.util.client.domain.util.DomainUtils;
import norvora.util.common.JDEException;
import norvora.util.common.path.Path;

import org.w3c.dom.Element;

/**
 * Marshal for simple XPath type APIs with support for ADC attributes on
 * elements. Assumes the data will be returned as a String.
 * 
 * @see SimpleXPathMarshal
 */
public class SimpleXPathADCMarshal extends SimpleXPathMarshal {

  /** Validator Domain Configuration property. */
  protected static final String ADC_DOMAIN_ATTR_PROP =
    "adc-domain-attribute";

  /** Default validator domain if none is supplied by the ADC definition. */
  protected static final String DEFAULT_ADC_DOMAIN_ATTR =
    "domain";

  /**
   * This implementation will marshal out the String to the UI and also format
   * the value if there is a validator in the ADC metadata.
   * 
   * {@inheritDoc}
   */
  @Override
  protected Object convertData(Path path, Object context,
    Object nodeOrValue, boolean format) throws MarshalException {

    // The base conversion runs first. Only String results taken from an Element get domain
    // handling, while attributes and plain values pass through unchanged.
    Object value = super.convertData(path, context, nodeOrValue, format);
    Object result = value;

    if (value != null && value instanceof String) {

      if (nodeOrValue instanceof Element) {

        // The attribute that names the domain can be configured and falls back to "domain" when
        // the property is missing or empty.
        String adcAttrName = getProperty(ADC_DOMAIN_ATTR_PROP);
        if (adcAttrName == null || adcAttrName.length() == 0) {
          adcAttrName = DEFAULT_ADC_DOMAIN_ATTR;
        }

        if (((Element) nodeOrValue).hasAttribute(adcAttrName)) {

          String domainName =
            ((Element) nodeOrValue).getAttribute(adcAttrName);
          try {
            // The value is parsed and validated against the named domain on every read. It is
            // formatted for display only when format is true, that is for get and getList.
            result =
              DomainUtils.parseAndValidateGeneric((String) value,
                domainName);

            if (format) {
              result = DomainUtils.format(result, domainName);
            }

          } catch (JDEException e) {

            // A validation failure is reported with the path, using the same code as a failed
            // selection.
            throw new MarshalException(
              -121751,
              e, new String[] { String.valueOf(path), getClass().getName() });
          }
        }
      }
    }

    return result;
  }

}
