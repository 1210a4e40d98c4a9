package norvora.util.client.domain.convert;

import norvora.util.client.BidiUtils;
import norvora.util.client.message.ClientMessageBuilder;
import norvora.util.common.message.CustomMessageLocalizer;
import norvora.util.common.message.LocalizedMessage;
import norvora.util.common.message.MessageException;
import norvora.util.common.message.PackedMessage;

/**
 * The default localized conversion code for LocalizedMessage instances.<br>
 * The source value must be a String representing a packed message.<br>The
 * destination value will be the client representation of the localized message
 * String value.
 *
 */
public class LocalizedMessageConverter extends SvrStringConverter {

  // _________________________________________________________________________
  /**
   * {@inheritDoc}
   */
  @Override
  public String format(Object data) throws ConversionException {

    // An empty string is returned unchanged, without being unpacked or localized.
    if (((String) data).length() > 0) {

      try {
        // Localize the packed message.
        LocalizedMessage message =
          new CustomMessageLocalizer(this.getClass().getClassLoader())
              .localizeMessage(new PackedMessage((String) data), getLocale());

        // Convert the TempMarker, if any, in Packed Message.
        ClientMessageBuilder mb = new ClientMessageBuilder();
        // Arguments are substituted with temporary markers kept, and BidiUtils then substitutes or
        // drops those markers in the result. This order must be kept.
        mb.setUseTempMarker(true);
        String result = mb.substituteArguments(message).getMessage();
        result = BidiUtils.substituteOrDropTempMarker(result);

        return result;
      } catch (MessageException e) {

        // The packed string that failed to localize is included in the error.
        throw new ConversionException(-122203, (String) data, e);
      }
    }

    return (String) data;
  }
}
