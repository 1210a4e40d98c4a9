package norvora.util.type;

import java.io.Serializable;

/** Binary data. */
public class Blob implements Serializable {

  private static final long serialVersionUID = 1L;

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
