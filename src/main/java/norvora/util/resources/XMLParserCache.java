package norvora.util.resources;

import javax.xml.parsers.DocumentBuilder;
import javax.xml.parsers.DocumentBuilderFactory;
import javax.xml.parsers.ParserConfigurationException;

/** Gives XML parsers from one shared factory. */
public class XMLParserCache {

  /** The shared factory. */
  private static final DocumentBuilderFactory FACTORY = DocumentBuilderFactory.newInstance();

  /**
   * @return a new document builder, for the caller alone
   * @throws ParserConfigurationException if no builder can be made
   */
  public static synchronized DocumentBuilder getDocumentBuilder()
    throws ParserConfigurationException {

    return FACTORY.newDocumentBuilder();
  }
}
