package norvora.util.common.message;

import java.util.Arrays;

/**
 * A message id and its arguments packed into one storable string: the id, then each argument
 * after a '|', e.g. "RECORD_SAVED|Smith|3".
 */
public class PackedMessage {

  /** The message id. */
  private final String id;

  /** The arguments. */
  private final String[] arguments;

  /**
   * @param packed the packed string
   * @throws MessageException if the string does not start with an id (letters, digits, '_' and
   *   '.')
   */
  public PackedMessage(String packed) throws MessageException {

    String[] parts = packed.split("\\|", -1);
    if (!parts[0].matches("[\\w.]+")) {
      throw new MessageException(-122203, new String[] {packed});
    }
    id = parts[0];
    arguments = Arrays.copyOfRange(parts, 1, parts.length);
  }

  /** @return the message id */
  public String getId() {

    return id;
  }

  /** @return the arguments */
  public String[] getArguments() {

    return arguments.clone();
  }
}
