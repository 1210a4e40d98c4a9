package norvora.util.common.domain;

import norvora.util.common.plugin.PlugInException;

import java.util.Locale;
import java.util.Properties;
import java.util.TimeZone;

/**
 * Base class of every domain plug-in. A plug-in object serves every user of its domain, so the
 * user's locale and time zone are held per thread and set by the caller.
 */
public abstract class AbstractDomainPlugIn {

  /** The user's locale on this thread. */
  private static final ThreadLocal<Locale> USER_LOCALE =
    ThreadLocal.withInitial(Locale::getDefault);

  /** The user's time zone on this thread, null for the server's. */
  private static final ThreadLocal<TimeZone> USER_TIME_ZONE = new ThreadLocal<TimeZone>();

  /** The domain this plug-in belongs to. */
  private Domain domain;

  /** The plug-in's configured properties. */
  private Properties properties = new Properties();

  /**
   * Hands the plug-in its domain and configured properties; the domain does this when it
   * creates the plug-in, before acceptConfiguration.
   *
   * @param domain the domain
   * @param properties the plug-in's properties
   */
  public void initialize(Domain domain, Properties properties) {

    this.domain = domain;
    this.properties = properties;
  }

  /**
   * Sets the locale and time zone of the user served on this thread.
   *
   * @param locale the user's locale
   * @param timeZone the user's time zone, or null for the server's
   */
  public static void setUser(Locale locale, TimeZone timeZone) {

    USER_LOCALE.set(locale);
    USER_TIME_ZONE.set(timeZone);
  }

  /** @return the plug-in point name */
  public abstract String getName();

  /** @return the domain */
  public Domain getDomain() {

    return domain;
  }

  /** @return the user's locale */
  public Locale getLocale() {

    return USER_LOCALE.get();
  }

  /** @return the user's time zone, or null when none is set */
  public TimeZone getTimeZone() {

    return USER_TIME_ZONE.get();
  }

  /**
   * @param name the property name
   * @return the configured value, or null
   */
  public String getProperty(String name) {

    return properties.getProperty(name);
  }

  /**
   * Checks a value before the plug-in handles it.
   *
   * @param data the value
   * @return true
   * @throws PlugInException if the value is refused
   */
  public boolean acceptData(Object data) throws PlugInException {

    return true;
  }

  /**
   * Checks the plug-in's configuration; called when the plug-in is created.
   *
   * @return true
   * @throws PlugInException if the configuration is refused
   */
  public boolean acceptConfiguration() throws PlugInException {

    return true;
  }
}
