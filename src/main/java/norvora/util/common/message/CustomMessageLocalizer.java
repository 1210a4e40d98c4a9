package norvora.util.common.message;

import java.util.Locale;
import java.util.MissingResourceException;
import java.util.ResourceBundle;

/**
 * Localizes packed messages from the catalog Messages.properties (with Messages_LANGUAGE.properties
 * beside it), loaded through a class loader.
 */
public class CustomMessageLocalizer {

  /** The class loader of the catalog. */
  private final ClassLoader classLoader;

  /** @param classLoader the class loader of the catalog */
  public CustomMessageLocalizer(ClassLoader classLoader) {

    this.classLoader = classLoader;
  }

  /**
   * @param message the packed message
   * @param locale the locale
   * @return the message text of that locale, with the arguments
   * @throws MessageException if the catalog has no such message
   */
  public LocalizedMessage localizeMessage(PackedMessage message, Locale locale)
    throws MessageException {

    try {
      ResourceBundle catalog = ResourceBundle.getBundle("Messages", locale, classLoader,
        ResourceBundle.Control.getNoFallbackControl(ResourceBundle.Control.FORMAT_PROPERTIES));
      return new LocalizedMessage(catalog.getString(message.getId()), message.getArguments());
    } catch (MissingResourceException e) {
      throw new MessageException(-122203, new String[] {message.getId()});
    }
  }
}
