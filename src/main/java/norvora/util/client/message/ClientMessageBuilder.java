package norvora.util.client.message;

import norvora.util.client.BidiUtils;
import norvora.util.common.message.LocalizedMessage;

import java.text.MessageFormat;

/** Puts the arguments into localized messages. */
public class ClientMessageBuilder {

  /** Whether each argument is wrapped in the temporary markers. */
  private boolean useTempMarker;

  /** @param useTempMarker whether each argument is wrapped in the temporary markers */
  public void setUseTempMarker(boolean useTempMarker) {

    this.useTempMarker = useTempMarker;
  }

  /**
   * @param message the localized message
   * @return the message with its arguments put in for {0}, {1}...
   */
  public LocalizedMessage substituteArguments(LocalizedMessage message) {

    Object[] arguments = message.getArguments();
    if (useTempMarker) {
      for (int i = 0; i < arguments.length; i++) {
        arguments[i] = BidiUtils.TEMP_MARKER_START + arguments[i] + BidiUtils.TEMP_MARKER_END;
      }
    }
    return new LocalizedMessage(MessageFormat.format(message.getMessage(), arguments),
      new String[0]);
  }
}
