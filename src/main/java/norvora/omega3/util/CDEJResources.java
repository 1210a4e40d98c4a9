package norvora.omega3.util;

import java.util.ResourceBundle;

/** The application resources: ApplicationResources.properties. */
public class CDEJResources {

  /** The resources file. */
  private static final ResourceBundle RESOURCES = ResourceBundle.getBundle("ApplicationResources");

  /**
   * @param key the key
   * @return whether the resources hold the key
   */
  public static boolean propertyExists(String key) {

    return RESOURCES.containsKey(key);
  }

  /**
   * @param key the key
   * @return the value, or null
   */
  public static String getProperty(String key) {

    return propertyExists(key) ? RESOURCES.getString(key) : null;
  }
}
