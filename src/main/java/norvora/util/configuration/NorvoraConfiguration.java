package norvora.util.configuration;

import java.util.ResourceBundle;

/**
 * Settings read from a properties file on the class path, where a system property of the same
 * name overrides a setting.
 */
public class NorvoraConfiguration {

  /** The settings file. */
  private final ResourceBundle settings;

  /** @param baseName the base name of the settings file, e.g. "NorvoraConfiguration" */
  public NorvoraConfiguration(String baseName) {

    settings = ResourceBundle.getBundle(baseName);
  }

  /**
   * @param key the setting
   * @return its value, or null
   */
  public String getString(String key) {

    return System.getProperty(key, settings.containsKey(key) ? settings.getString(key) : null);
  }

  /**
   * @param key the setting
   * @return whether its value is "true", in any case
   */
  public boolean getBoolean(String key) {

    return Boolean.parseBoolean(getString(key));
  }
}
