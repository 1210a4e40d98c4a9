package norvora.util.client.domain;

import norvora.util.client.domain.convert.ConversionException;
import norvora.util.client.domain.convert.DomainConverter;

import java.util.Properties;
import java.util.regex.Pattern;

/**
 * The options of a client domain, read from its definition. Values (minValue, maxValue,
 * displayedDefault) are written in the generic form and read by the domain's converter; sizes of
 * 0 are unset.
 */
public class ClientDomainOptions {

  /** The least value, or null. */
  private final Object minValue;

  /** The greatest value, or null. */
  private final Object maxValue;

  /** The displayed default, or null. */
  private final Object displayedDefault;

  /** The least size, 0 when unset. */
  private final int minSize;

  /** The greatest size, 0 when unset. */
  private final int maxSize;

  /** Whether leading blanks are removed. */
  private final boolean leadingTrimmed;

  /** Whether trailing blanks are removed. */
  private final boolean trailingTrimmed;

  /** Whether runs of blanks become one. */
  private final boolean compressed;

  /** Whether text is upper-cased. */
  private final boolean upperCased;

  /** The pattern a value must match, or null. */
  private final Pattern pattern;

  /** The code table name, or null. */
  private final String codeTableName;

  /**
   * @param definition the domain definition
   * @param converter the domain's converter, which reads the values
   * @throws ConversionException if a value cannot be read
   */
  public ClientDomainOptions(Properties definition, DomainConverter converter)
    throws ConversionException {

    minValue = readValue(definition.getProperty("minValue"), converter);
    maxValue = readValue(definition.getProperty("maxValue"), converter);
    displayedDefault = readValue(definition.getProperty("displayedDefault"), converter);
    minSize = Integer.parseInt(definition.getProperty("minSize", "0"));
    maxSize = Integer.parseInt(definition.getProperty("maxSize", "0"));
    leadingTrimmed = Boolean.parseBoolean(definition.getProperty("leadingTrimmed"));
    trailingTrimmed = Boolean.parseBoolean(definition.getProperty("trailingTrimmed"));
    compressed = Boolean.parseBoolean(definition.getProperty("compressed"));
    upperCased = Boolean.parseBoolean(definition.getProperty("upperCased"));
    String regex = definition.getProperty("pattern");
    pattern = regex == null ? null : Pattern.compile(regex);
    codeTableName = definition.getProperty("codeTableName");
  }

  /**
   * @param text a value in the generic form, or null
   * @param converter the converter
   * @return the value, or null
   */
  private static Object readValue(String text, DomainConverter converter)
    throws ConversionException {

    return text == null ? null : converter.parseGeneric(text);
  }

  /** @return the least value, or null */
  public Object getMinValue() {

    return minValue;
  }

  /** @return the greatest value, or null */
  public Object getMaxValue() {

    return maxValue;
  }

  /** @return the least size, 0 when unset */
  public int getMinSize() {

    return minSize;
  }

  /** @return the greatest size, 0 when unset */
  public int getMaxSize() {

    return maxSize;
  }

  /** @return whether leading blanks are removed */
  public boolean isLeadingTrimmed() {

    return leadingTrimmed;
  }

  /** @return whether trailing blanks are removed */
  public boolean isTrailingTrimmed() {

    return trailingTrimmed;
  }

  /** @return whether runs of blanks become one */
  public boolean isCompressed() {

    return compressed;
  }

  /** @return whether text is upper-cased */
  public boolean isUpperCased() {

    return upperCased;
  }

  /** @return the pattern a value must match, or null */
  public Pattern getPattern() {

    return pattern;
  }

  /** @return the code table name, or null */
  public String getCodeTableName() {

    return codeTableName;
  }

  /** @return the displayed default, or null */
  public Object getDisplayedDefault() {

    return displayedDefault;
  }
}
