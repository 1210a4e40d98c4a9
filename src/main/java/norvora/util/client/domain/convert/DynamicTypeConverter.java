package norvora.util.client.domain.convert;

import norvora.util.client.domain.ClientDomain;
import norvora.util.client.domain.util.ClientDomains;
import norvora.util.common.domain.DomainException;

/**
 * The domain conversion code for dynamically typed values. The source value
 * must be a String of the form type|domainName|value, where type "d" denotes
 * a named domain and any other type denotes a code table domain.
 *
 */
public class DynamicTypeConverter extends SvrStringConverter {

  // _________________________________________________________________________
  /**
   * Formats the value using the converter of the domain it names.
   * {@inheritDoc}
   */
  @Override
  public String format(Object data) throws ConversionException {

    String inputString = (String) data;
    // The value has the form type|domainName|value. For example, "d|MY_DOMAIN|abc" formats "abc"
    // with MY_DOMAIN's converter, and any type other than "d" names a code table. The check
    // delimiter > 0 rejects an empty type and input with no '|'.
    int delimiter = inputString.indexOf('|');

    String stringValue = null;
    DomainConverter converter = null;
    if (delimiter > 0) {

    try {
        String type = inputString.substring(0, delimiter);
        inputString = inputString.substring(delimiter + 1);
        // A missing second '|' makes indexOf return -1, so substring throws and the value is
        // reported as a conversion error. Any further '|' characters stay in the value.
        String domainName = inputString.substring(0, inputString.indexOf('|'));
        stringValue = inputString.substring(inputString.indexOf('|') + 1);

        if (type.equals("d")) {

          converter =
            ((ClientDomain) ClientDomains.getInstance().getDomain(domainName))
              .getConverter();
        } else {
          converter =
            ClientDomains.getInstanceInternal()
              .createCodeTableDomain(domainName).getConverter();
        }
      } catch (DomainException e) {

        throw new ConversionException(-122209, new String[] {
            String.valueOf(data), getDomain().getName()}, e);
      } catch (IndexOutOfBoundsException e) {

        throw new ConversionException(-122209, new String[] {
            String.valueOf(data), getDomain().getName()}, e);
      }

    } else {

      throw new ConversionException(-122209, new String[] {
          String.valueOf(data), getDomain().getName()});
    }

    // The embedded value is read in its generic form, then formatted by the named domain's own
    // converter.
    return converter.format(converter.parseGeneric(stringValue));
  }
}
