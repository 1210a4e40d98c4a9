package norvora.util.client.domain.marshal;

import norvora.omega3.taglib.formwidget.NorvoraAddress;
import norvora.util.client.model.FormItem;
import norvora.util.common.path.Path;
import norvora.util.common.path.Step;

import java.util.Map;

/**
 * Marshal for address data.
 * 
 */
public class AddressMarshal extends AbstractDomainMarshal {

  /** Path step used to refer to the address format details. */
  private static final String PARAM_FORMAT = "format";

  /** Path step used to refer to the address header data. */
  private static final String PARAM_HEADER = "header";

  /** Path step used to refer to an address element value. */
  private static final String PARAM_ELEMENT = "element";

  /**
   * The wrapper built here is what get() casts the data back to, so this method must keep
   * returning a NorvoraAddress.
   */
  public Object preResolve(final String data) {

    return new NorvoraAddress(data);
  }

  /** {@inheritDoc} */
  @Override
  public String assemble(final Map<Path, FormItem> data) {

    final NorvoraAddress address = new NorvoraAddress();

    for (final Map.Entry<Path, FormItem> entry : data.entrySet()) {

      final String value = entry.getValue().getValue();

      // The first step's selector picks the section. Anything other than "header" is stored as an
      // address element, even "format".
      final String sectionName = entry.getKey().getStep(0).getSelector();

      if (sectionName.equals(PARAM_HEADER)) {

        address.setAddressHeader(value);
      } else {

        // The element name is the first predicate of the first step, so a path such as element[x]
        // sets element x.
        final String elementName =
          String.valueOf(entry.getKey().getStep(0).getPredicate(0));

        address.setAddressElement(elementName, value);
      }
    }

    return address.toString();
  }

  /** {@inheritDoc} */
  @Override
  public String get(final Object data, final Path path)
    throws MarshalException {

    final Step step = path.getStep(0);

    // Format and header are matched on the whole step text. Elements are matched on the selector
    // alone because their step carries a predicate.
    final String stepString = step.toString();

    if (stepString.equals(PARAM_FORMAT)) {

      return ((NorvoraAddress) data).getAddressFormatName();

    } else if (stepString.equals(PARAM_HEADER)) {

      return ((NorvoraAddress) data).getAddressHeader();

    } else if (step.getSelector().equals(PARAM_ELEMENT)) {

      final String predicate = String.valueOf(step.getPredicate(0));

      // An empty element name is rejected with the same error as an unknown step.
      if (predicate == null || predicate.length() == 0) {

        throw new MarshalException(
          -121613,
          new String[] { getClass().getName(), String.valueOf(path) });
      }

      return ((NorvoraAddress) data).getAddressElement(predicate);

    } else {

      throw new MarshalException(
        -121613,
        new String[] { getClass().getName(), String.valueOf(path) });
    }
  }
}
