package norvora.util.client.domain.defaults;

import norvora.util.client.domain.AbstractClientDomainPlugIn;
import norvora.util.client.domain.ClientDomainOptions;
import norvora.util.common.domain.DomainException;
import norvora.util.type.Blob;
import norvora.util.type.Date;
import norvora.util.type.DateTime;
import norvora.util.type.Money;

/**
 * Abstract class from which all types of assumed and displayed defaults should
 * derive.
 */
public abstract class AbstractDefault extends AbstractClientDomainPlugIn
    implements DomainDefault {

  /**
   * The default value for Blob domain instances.
   */
  protected final static Blob DEFAULT_BLOB = new Blob();

  /**
   * The default value for Boolean domain instances.
   */
  protected final static Boolean DEFAULT_BOOLEAN = Boolean.FALSE;

  /**
   * The default value for Char domain instances.
   */
  protected final static Character DEFAULT_CHAR = '\0';

  /**
   * The default value for Date domain instances.
   */
  protected final static Date DEFAULT_DATE = Date.kZeroDate;

  /**
   * The default value for DateTime domain instances.
   */
  protected final static DateTime DEFAULT_DATETIME = DateTime.kZeroDateTime;

  /**
   * The default value for Double domain instances.
   */
  protected final static Double DEFAULT_DOUBLE = Double.valueOf(0);

  /**
   * The default value for Float domain instances.
   */
  protected final static Float DEFAULT_FLOAT = Float.valueOf(0);

  /**
   * The default value for Int8 domain instances.
   */
  protected final static Byte DEFAULT_INT8 = Byte.valueOf((byte) 0);

  /**
   * The default value for Int16 domain instances.
   */
  protected final static Short DEFAULT_INT16 = Short.valueOf((short) 0);

  /**
   * The default value for Int32 domain instances.
   */
  protected final static Integer DEFAULT_INT32 = Integer.valueOf(0);

  /**
   * The default value for Int64 domain instances.
   */
  protected final static Long DEFAULT_INT64 = Long.valueOf(0);

  /**
   * The default value for String domain instances.
   */
  protected final static String DEFAULT_STRING = "";

  /**
   * The default value for Money domain instances.
   */
  protected final static Money DEFAULT_MONEY = new Money(0, false);

  /** {@inheritDoc} */
  public String getName() {

    // This plug-in name is shared by every default subclass.
    return "default";
  }

  /** {@inheritDoc} */
  public Object getDisplayedDefault() throws DomainException {

    // A configured displayed default takes precedence. Only when it is absent does the assumed
    // default of the concrete subclass apply.
    ClientDomainOptions options = getClientOptions();
    Object defaultValue = options.getDisplayedDefault();
    if (defaultValue == null) {
      defaultValue = getAssumedDefault();
    }

    return defaultValue;
  }
}
