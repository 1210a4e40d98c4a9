package norvora.util.common.util.xml;

import org.w3c.dom.Element;

/** DOM helpers. */
public class DOMUtils {

  /**
   * @param element the element
   * @return the text of the element and its descendants
   */
  public static String getText(Element element) {

    return element.getTextContent();
  }
}
