package norvora.util.client.domain.marshal;

import norvora.util.client.domain.AbstractClientDomainPlugIn;
import norvora.util.client.model.FormItem;
import norvora.util.common.path.Path;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;

/**
 * Base class of the marshals, which assemble a field's parts into one stored string and read
 * the parts back from it.
 */
public abstract class AbstractDomainMarshal extends AbstractClientDomainPlugIn {

  /** {@inheritDoc} */
  public String getName() {

    return "marshal";
  }

  /**
   * Turns the stored string into the data that the get methods read.
   *
   * @param data the stored string
   * @return the data; here the string itself
   * @throws MarshalException if the string cannot be read
   */
  public Object preResolve(String data) throws MarshalException {

    return data;
  }

  /**
   * @param data the parts by path
   * @return the stored string
   * @throws MarshalException if the parts cannot be assembled
   */
  public abstract String assemble(Map<Path, FormItem> data) throws MarshalException;

  /**
   * @param data the data from preResolve
   * @param path the path of the part
   * @return the part for display
   * @throws MarshalException if the part cannot be read
   */
  public abstract String get(Object data, Path path) throws MarshalException;

  /**
   * @param data the data from preResolve
   * @param path the path of the parts
   * @return the parts for display; here the one part get gives
   * @throws MarshalException if the parts cannot be read
   */
  public List<String> getList(Object data, Path path) throws MarshalException {

    return Collections.singletonList(get(data, path));
  }

  /**
   * @param data the data from preResolve
   * @param path the path of the part
   * @return the part unformatted; here the part get gives
   * @throws MarshalException if the part cannot be read
   */
  public Object getRaw(Object data, Path path) throws MarshalException {

    return get(data, path);
  }

  /**
   * @param data the data from preResolve
   * @param path the path of the parts
   * @return the parts unformatted; here those getList gives
   * @throws MarshalException if the parts cannot be read
   */
  public List<Object> getRawList(Object data, Path path) throws MarshalException {

    return new ArrayList<Object>(getList(data, path));
  }

  /**
   * @param data the data from preResolve
   * @param path the path of the parts
   * @return the number of parts
   * @throws MarshalException if the parts cannot be read
   */
  public int count(Object data, Path path) throws MarshalException {

    return getRawList(data, path).size();
  }
}
