package norvora.omega3.taglib.formwidget;

import java.util.LinkedHashMap;
import java.util.Map;

/**
 * An address: a header, whose first ';'-separated field is the address format name, and named
 * elements. Its stored form is the header on the first line, then one NAME=VALUE line an element.
 */
public class NorvoraAddress {

  /** The header. */
  private String addressHeader = "";

  /** The elements by name, in the order they were set. */
  private final Map<String, String> elements = new LinkedHashMap<String, String>();

  /** An empty address. */
  public NorvoraAddress() {
  }

  /** @param stored the stored form that toString gives */
  public NorvoraAddress(String stored) {

    String[] lines = stored.split("\n");
    addressHeader = lines[0];
    for (int i = 1; i < lines.length; i++) {
      int equals = lines[i].indexOf('=');
      elements.put(lines[i].substring(0, equals), lines[i].substring(equals + 1));
    }
  }

  /** @param addressHeader the header */
  public void setAddressHeader(String addressHeader) {

    this.addressHeader = addressHeader;
  }

  /** @return the header */
  public String getAddressHeader() {

    return addressHeader;
  }

  /**
   * @param name the element name
   * @param value the element value
   */
  public void setAddressElement(String name, String value) {

    elements.put(name, value);
  }

  /**
   * @param name the element name
   * @return the element value, or null
   */
  public String getAddressElement(String name) {

    return elements.get(name);
  }

  /** @return the address format name, read from the header */
  public String getAddressFormatName() {

    return addressHeader.split(";")[0];
  }

  /** @return the stored form */
  @Override
  public String toString() {

    StringBuilder stored = new StringBuilder(addressHeader);
    for (Map.Entry<String, String> element : elements.entrySet()) {
      stored.append('\n').append(element.getKey()).append('=').append(element.getValue());
    }
    return stored.toString();
  }
}
