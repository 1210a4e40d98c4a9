package norvora.util.common.path;

/** Reports a path that cannot be evaluated against its context. */
public class DataAccessException extends Exception {

  private static final long serialVersionUID = 1L;

  /**
   * @param path the path that failed
   * @param cause the cause
   */
  public DataAccessException(Path path, Throwable cause) {

    super(String.valueOf(path), cause);
  }
}
