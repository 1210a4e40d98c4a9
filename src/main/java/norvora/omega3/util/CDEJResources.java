package norvora.omega3.util;

import norvora.util.configuration.NorvoraConfiguration;

/**
 * The application resources of ApplicationResources.properties, where a system property of the
 * same name overrides a resource.
 */
public class CDEJResources {

  /** The resources. */
  private static final NorvoraConfiguration RESOURCES =
    new NorvoraConfiguration("ApplicationResources");

  /**
   * @param key the key
   * @return whether the resources hold the key
   */
  public static boolean propertyExists(String key) {

    return getProperty(key) != null;
  }

  /**
   * @param key the key
   * @return the value, or null
   */
  public static String getProperty(String key) {

    return RESOURCES.getString(key);
  }
}
