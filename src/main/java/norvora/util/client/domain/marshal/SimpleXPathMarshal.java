package norvora.util.client.domain.marshal;

import norvora.util.client.model.FormItem;
import norvora.util.common.path.DataAccessException;
import norvora.util.common.path.Path;
import norvora.util.common.path.SimpleXPathEngine;
import norvora.util.common.util.xml.DOMUtils;
import norvora.util.resources.XMLParserCache;

import java.io.StringReader;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.w3c.dom.Attr;
import org.w3c.dom.Element;
import org.w3c.dom.Node;
import org.xml.sax.InputSource;

/**
 * Marshal for simple XPath type APIs. Requires a DOMContextHelper to provide
 * a context node and an XPathEngine where this implementation will retrieve
 * the requested data for the given path. This implementation only supports
 * get operations.
 * 
 * Modify the getRaw() method to provide an implementation tailored to your
 * specific requirements e.g. ValueObjects or DataTransferObjects.
 * 
 */
public class SimpleXPathMarshal extends AbstractDomainMarshal {

  /** {@inheritDoc} */
  @Override
  public Object preResolve(String uiFormat) throws MarshalException {

    // The UI string is parsed as an XML document that becomes the context for every later path.
    // Any parse error is reported as code -121750.
    try {

      return createDOMContextHelper(XMLParserCache.getDocumentBuilder()
        .parse(new InputSource(new StringReader(uiFormat))));

    } catch (Exception e) {

      throw new MarshalException(
        -121750, e,
        new String[] { "" });
    }
  }

  /** {@inheritDoc} */
  @Override
  public String assemble(final Map<Path, FormItem> data)
    throws MarshalException {

    // Do nothing, unimplemented
    return "";
  }

  /** {@inheritDoc} */
  @Override
  public String get(final Object context, final Path path)
    throws MarshalException {

    // Only the first match is returned. No match gives an empty string rather than null.
    final List<Object> sequence =
      selectSequence((DOMContextHelper) context, path);

    if (sequence.isEmpty()) {
      return "";
    }

    return (String) convertData(path, context, sequence.get(0), true);
  }

  /** {@inheritDoc} */
  @Override
  public List<String> getList(final Object context, final Path path)
    throws MarshalException {

    // Every match is converted for display, in the order selectSequence returns them.
    final List<Object> sequence =
      selectSequence((DOMContextHelper) context, path);
    final List<String> values = new ArrayList<String>(sequence.size());

    for (final Object item : sequence) {

      values.add((String) convertData(path, context, item, true));
    }

    return values;
  }

  /** {@inheritDoc} */
  @Override
  public Object getRaw(final Object context, final Path path)
    throws MarshalException {

    final List<Object> sequence =
      selectSequence((DOMContextHelper) context, path);

    // Unlike get, no match gives null, and values are not formatted.
    if (sequence.isEmpty()) {
      return null;
    }

    return convertData(path, context, sequence.get(0), false);
  }

  /** {@inheritDoc} */
  @Override
  public List<Object> getRawList(final Object context, final Path path)
    throws MarshalException {

    final List<Object> sequence =
      selectSequence((DOMContextHelper) context, path);
    final List<Object> values = new ArrayList<Object>(sequence.size());

    for (final Object item : sequence) {

      values.add(convertData(path, context, item, false));
    }

    return values;
  }

  /** {@inheritDoc} */
  @Override
  public int count(final Object context, final Path path)
    throws MarshalException {

    return selectSequence((DOMContextHelper) context, path).size();
  }

  /**
   * Select a sequence of values in the provided context at the given path.
   * 
   * @param contextHelper
   *          context for XPath processing
   * @param path
   *          path to the data required (relative to the memory context)
   * @return the requested data from the sequence
   * @throws MarshalException
   *           if unable to process the data
   */
  protected List<Object> selectSequence(DOMContextHelper contextHelper,
    Path path) throws MarshalException {

    try {

      // Only DataAccessException is wrapped. Other runtime exceptions propagate unchanged.
      return contextHelper.getXPathEngine().selectSequence(
        contextHelper.getContextNode(), path);

    } catch (DataAccessException e) {

      throw new MarshalException(
        -121751,
        e, new String[] { String.valueOf(path), getClass().getName() });
    }
  }

  /**
   * Convert the requested data (if necessary).
   * 
   * @param path
   *          path to the data used to retrieve it
   * @param context
   *          memory context containing the data
   * @param nodeOrValue
   *          Node or primitive type. This value could be null.
   * @param format
   *          should the data be supplied in a form suitable for display?
   * @return the requested data (converted if necessary)
   * @throws MarshalException
   *           if unable to process the data
   */
  protected Object convertData(final Path path, final Object context,
    final Object nodeOrValue, final boolean format)
    throws MarshalException {

    Object result = null;

    // Attributes give their value and elements give their text. Any other node type, such as a
    // text or comment node, is rejected.
    if (nodeOrValue != null && nodeOrValue instanceof Node) {

      if (((Node) nodeOrValue).getNodeType() == Node.ATTRIBUTE_NODE) {

        result = ((Attr) nodeOrValue).getValue();

      } else if (((Node) nodeOrValue).getNodeType() == Node.ELEMENT_NODE) {

        result = DOMUtils.getText((Element) nodeOrValue);

      } else {

        throw new MarshalException(
          -121752,
          new String[] { String.valueOf(path), getClass().getName(),
            nodeOrValue.getClass().getName() });
      }

    } else if (format && nodeOrValue != null) {

      // Non-node values are turned into strings only for display. Raw access keeps the original
      // object.
      result = String.valueOf(nodeOrValue);

    } else {

      result = nodeOrValue;
    }

    // Display values are never null: a missing value becomes an empty string.
    if (format && result == null) {

      result = "";
    }

    return result;
  }

  /**
   * Construct a {@link DOMContextHelper} helper for processing. This method
   * may be overriden to supply a custom helper.
   * 
   * @param contextNode
   *          node to use a the context
   * @return helper used for processing the data
   */
  protected DOMContextHelper createDOMContextHelper(Node contextNode) {

    // Subclasses may override this to supply a custom helper. Every path is then evaluated against
    // the node passed here.
    return new DOMContextHelper(contextNode);
  }

  /**
   * DOM + XPathEngine pair for processing. The context is used as the
   * initial context for processing the XPathEngine using the
   * {@link SimpleXPathEngine#selectSequence(Object, Path)} method.
   * 
   */
  public static class DOMContextHelper {

    /** Context node. */
    private final Node contextNode;

    /** The XPathEngine used for processing. */
    private final SimpleXPathEngine engine;

    /**
     * Constructor.
     * 
     * @param contextNode
     *          context node
     */
    public DOMContextHelper(Node contextNode) {

      this.contextNode = contextNode;
      // The engine is built once per helper and is bound to the same node that is used as the
      // context.
      this.engine = new SimpleXPathEngine(contextNode);
    }

    /**
     * Get the context node for the doc
     * 
     * @return node
     */
    public Node getContextNode() {

      return contextNode;
    }

    /**
     * Returns an {@link SimpleXPathEngine} engine for the document context.
     * 
     * @return engine for processing
     */
    public SimpleXPathEngine getXPathEngine() {

      return engine;
    }

  }
}
