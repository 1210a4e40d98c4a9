package norvora.util.common.path;

import java.util.ArrayList;
import java.util.List;

import javax.xml.xpath.XPath;
import javax.xml.xpath.XPathEvaluationResult;
import javax.xml.xpath.XPathExpressionException;
import javax.xml.xpath.XPathFactory;
import javax.xml.xpath.XPathNodes;

import org.w3c.dom.Node;

/** Evaluates paths as XPath expressions over a DOM. */
public class SimpleXPathEngine {

  /** The node a null context stands for. */
  private final Node root;

  /** The XPath evaluator of this engine. */
  private final XPath xpath = XPathFactory.newInstance().newXPath();

  /** @param root the node a null context stands for */
  public SimpleXPathEngine(Node root) {

    this.root = root;
  }

  /**
   * @param contextNode the context node, or null for the root
   * @param path the path
   * @return the selected nodes, or the one value (string, number or boolean) the path gives
   * @throws DataAccessException if the path cannot be evaluated
   */
  public List<Object> selectSequence(Object contextNode, Path path) throws DataAccessException {

    List<Object> sequence = new ArrayList<Object>();
    try {
      XPathEvaluationResult<?> result =
        xpath.evaluateExpression(path.toString(), contextNode == null ? root : contextNode);
      if (result.type() == XPathEvaluationResult.XPathResultType.NODESET) {
        for (Node node : (XPathNodes) result.value()) {
          sequence.add(node);
        }
      } else {
        sequence.add(result.value());
      }
    } catch (XPathExpressionException e) {
      throw new DataAccessException(path, e);
    }
    return sequence;
  }
}
