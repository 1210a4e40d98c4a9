package norvora.util.configuration;

/** Gives the settings. */
public class NorvoraConfigurationUtil {

  /** The settings. */
  private static final NorvoraConfiguration CONFIGURATION = new NorvoraConfiguration();

  /** @return the settings */
  public static NorvoraConfiguration getConfiguration() {

    return CONFIGURATION;
  }
}
