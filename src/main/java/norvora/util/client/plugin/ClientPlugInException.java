package norvora.util.client.plugin;

import norvora.util.common.plugin.PlugInException;

/** Reports a client plug-in that refuses its data. */
public class ClientPlugInException extends PlugInException {

  private static final long serialVersionUID = 1L;

  /**
   * @param number the message number
   * @param arguments the message arguments
   */
  public ClientPlugInException(int number, String[] arguments) {

    super(number, arguments);
  }
}
