package norvora.util.client.domain.convert;

import norvora.util.client.domain.ClientDomainOptions;
import norvora.util.type.Blob;

import java.io.UnsupportedEncodingException;

import org.apache.commons.codec.binary.Base64;

/**
 * The default conversion code for Blob instances. The source value must be
 * of type Blob and the destination value must be of type String. The String
 * value is a Base64-encoded representation of the Blob's binary data. As all
 * Base64-encoded data comprises only characters in the ASCII range, while
 * Blob data can be any byte value, any encoding other than US-ASCII is
 * inappropriate for the string data.
 *
 */
public class SvrBlobConverter extends AbstractConverter {

  /**
   * Returns the data in a Base64-encoded format.
   * {@inheritDoc}
   */
  @Override
  public String format(Object data) throws ConversionException {

    // The localized and generic forms are identical Base64, so the locale plays no part.
    return formatCommon(data);
  }

  // _________________________________________________________________________
  /**
   * Returns the data in a Base64-encoded format.
   * {@inheritDoc}
   */
  @Override
  public String formatGeneric(Object data) throws ConversionException {

    return formatCommon(data);
  }

  // _________________________________________________________________________
  /**
   * Common implementation of format method.
   *
   * @param data
   *        The data to be formatted.
   *
   * @return The data are in a Base64-encoded format.
   */
  private String formatCommon(Object data) {

    // Base64 output holds only ASCII characters, so the String holds exactly the encoded text,
    // with no line breaks. For example, 5 bytes encode to 8 characters, ending in one '='.
    return new String(Base64.encodeBase64(((Blob) data).copyBytes()));
  }

  // _________________________________________________________________________
  /**
   * Decodes the data contained in the String. The resulting Blob
   * instance contains the raw binary data, free from any Base64
   * encoding artifacts.
   * {@inheritDoc}
   */
  @Override
  public Object parse(String data) throws ConversionException {

    return parseCommon(data);
  }

  // _________________________________________________________________________
  /**
   * This method decodes the Base64 encoded data contained in the String.
   * The resulting Blob instance contains the raw binary data, i.e. free from
   * any Base64 encoding artifacts.
   * {@inheritDoc}
   */
  @Override
  public Object parseGeneric(String data) throws ConversionException {

    return parseCommon(data);
  }

  // _______________________________________________________________________
  /**
   * Common implementation of parse methods.
   *
   * @param data
   *        Value to be parsed [Base64-encoded data].
   *
   * @return The parsed value.
   *
   * @throws ConversionException
   *           Any exception caught during the processing of this method
   *           is reported using this exception.
   */
  private Object parseCommon(String data) throws ConversionException {

    Blob blob = null;
    try {
      // The text is turned into bytes as US-ASCII before decoding. Every Java platform must
      // support US-ASCII, so the catch below never runs and blob is always set.
      blob = new Blob(Base64.decodeBase64(data.getBytes("US-ASCII")));
    } catch (UnsupportedEncodingException e) {
      // US-ASCII is always supported.
    }
    return blob;
  }

  // _________________________________________________________________________
  /**
   * This type of validation is performed using MAX_SIZE, MIN_SIZE options
   * {@inheritDoc}
   */
  @Override
  public void preValidate(Object data) throws ConversionException {

    ClientDomainOptions options = getClientOptions();

    // Size is the length of the decoded blob, not of its Base64 text; a 3-byte blob that encodes
    // to 4 characters counts as 3.
    int size = ((Blob) data).length();
    int max = options.getMaxSize();
    int min = options.getMinSize();

    // This mirrors preValidateSize, but the max-only case uses its own message code, so calling
    // the shared method instead would change that message.
    if (max > 0 && min > 0) {

      if (size > max || size < min) {

        throw new ConversionException(
            -122125, new String[] {String.valueOf(min),
                                  String.valueOf(max),
                                  String.valueOf(size)});
      }
    } else if (min > 0) {

      if (size < min) {

        throw new ConversionException(
            -122126, new String[] {String.valueOf(min), String.valueOf(size)});
      }
    } else if (max > 0) {

      if (size > max) {
        throw new ConversionException(
            -122129, new String[] {String.valueOf(max), String.valueOf(size)});
      }
    }
  }

  // _________________________________________________________________________
  /**
   * {@inheritDoc}
   */
  @Override
  public Class<?> getDomainClass() {

    return Blob.class;
  }
}
