package norvora.util.type;

/** Binary data. */
public class Blob {

  /** The bytes. */
  private final byte[] bytes;

  /** An empty blob. */
  public Blob() {

    this(new byte[0]);
  }

  /** @param bytes the data, copied */
  public Blob(byte[] bytes) {

    this.bytes = bytes.clone();
  }

  /** @return a copy of the data */
  public byte[] copyBytes() {

    return bytes.clone();
  }

  /** @return the number of bytes */
  public int length() {

    return bytes.length;
  }
}
