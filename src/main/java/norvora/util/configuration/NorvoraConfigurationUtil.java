package norvora.util.configuration;

/** Gives the settings of NorvoraConfiguration.properties. */
public class NorvoraConfigurationUtil {

  /** The settings. */
  private static final NorvoraConfiguration CONFIGURATION =
    new NorvoraConfiguration("NorvoraConfiguration");

  /** @return the settings */
  public static NorvoraConfiguration getConfiguration() {

    return CONFIGURATION;
  }
}
