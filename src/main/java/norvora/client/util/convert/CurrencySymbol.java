package norvora.client.util.convert;

import norvora.util.client.domain.convert.ConversionException;
import norvora.util.client.domain.convert.SvrMoneyConverter;
import norvora.util.configuration.NorvoraConfiguration;
import norvora.util.configuration.NorvoraConfigurationUtil;

import java.text.DecimalFormat;
import java.text.NumberFormat;
import java.util.HashMap;
import java.util.Locale;

/**
 * <p>Currency symbol converter. This converter supports customising the position
 * of the currency symbol relative to the value.</p>
 *
 * <h3>norvora.financial.currencysymbolplacement</h3>
 * One of:
 * <ul>
 *  <li>{@value BEFORE}, to display the currency symbol before the value;</li>
 *  <li>{@value AFTER}, to display the currency symbol after the value; or</li>
 *  <li>any other value, to not display the currency symbol.</li>
 * </ul>
 */
public class CurrencySymbol extends SvrMoneyConverter {

  /**
   * Maps a language code to the country used when the user's locale names a language but no
   * country, so that locale's currency rules can be looked up.
   */
  private final HashMap<String, String> languageDefaultCountryMap = new HashMap<>();

  /**
   * Constructs a new currency symbol converter.
   */
  public CurrencySymbol() {
    // Languages absent from this map keep their country-less locale unchanged.
    languageDefaultCountryMap.put("en", "US"); 
    languageDefaultCountryMap.put("de", "DE");
    languageDefaultCountryMap.put("fr", "FR");
    languageDefaultCountryMap.put("ko", "KR");
    languageDefaultCountryMap.put("it", "IT");
    languageDefaultCountryMap.put("es", "ES");
    languageDefaultCountryMap.put("ja", "JP");
    languageDefaultCountryMap.put("fi", "FI");
    languageDefaultCountryMap.put("sv", "SE");
    languageDefaultCountryMap.put("da", "DK");
    languageDefaultCountryMap.put("ar", "AE");
  }

  /** Value of the {@code norvora.financial.currencysymbolplacement}
   * configuration setting for the currency symbol before the amount. */
  public static final String BEFORE = "before";
  /** Value of the {@code norvora.financial.currencysymbolplacement}
   * configuration setting for the currency symbol after the amount. */
  public static final String AFTER = "after";

  /**
   * Formats money, by using the value format pattern configured.
   *
   * @param value the value to be converted to a String
   * @return the formatted String
   */
  @Override
  public String format(Object value) throws ConversionException {

    // Read on every call, so the setting is not cached in the converter.
    boolean localizedCurrencySymbolEnabled = NorvoraConfigurationUtil
      .getConfiguration().getBoolean("norvora.financial.localizedcurrencysymbolplacement");

    if (localizedCurrencySymbolEnabled) {
      return formatBasedOnUserLocale(value);
    } else {
      return formatBasedOnSystemSettings(value);
    }
  }

  /**
   * The configured symbol goes before or after the amount depending on the placement setting,
   * which is matched ignoring case; any other value gives the bare amount.
   */
  private String formatBasedOnSystemSettings(Object value)
    throws ConversionException {
    String currencySymbol;
    String currencySymbolPlacement;
    // Get the configuration and append the currency symbol pre or post the
    // value based on configuration along with number parsing.
    NorvoraConfiguration config = NorvoraConfigurationUtil.getConfiguration();
    currencySymbol = config.getString("norvora.financial.currencysymbol");
    currencySymbolPlacement = config
      .getString("norvora.financial.currencysymbolplacement");

    if (currencySymbolPlacement.equalsIgnoreCase(BEFORE)) {
      return currencySymbol + super.format(value);
    } else if (currencySymbolPlacement.equalsIgnoreCase(AFTER)) {
      return super.format(value) + currencySymbol;
    } else {
      return super.format(value);
    }

  }

  /**
   * Only the position and spacing come from the locale; the symbol text itself is always the
   * configured one.
   */
  private String formatBasedOnUserLocale(Object value)
    throws ConversionException {

    Locale usersLocale = getLocale();
    
    // Example: a plain "de" locale becomes de_DE before the placement is worked out.
    if(usersLocale.getCountry().equals("")) {
      String defaultCountryValue = languageDefaultCountryMap.get(usersLocale.getLanguage());
      if(defaultCountryValue != null) {
        usersLocale = new Locale(usersLocale.getLanguage(), defaultCountryValue);
      }
    }
    boolean isCurrencySymbolBeforeAmount = isCurrencySymbolBeforeAmount(usersLocale);
    String formattedcurrencySymbol = getCurrencySymbol(isCurrencySymbolBeforeAmount, usersLocale);
    if (isCurrencySymbolBeforeAmount) {
      return formattedcurrencySymbol + super.format(value);
    } else {
      return super.format(value) + formattedcurrencySymbol;
    }
  }

  /**
   * Formats the amount 1 as currency in the locale and checks whether the result starts with the
   * locale's symbol; en_US gives "$1.00", so the symbol goes before.
   */
  private boolean isCurrencySymbolBeforeAmount(Locale locale) {

    DecimalFormat decimalFormatter =
      (DecimalFormat) NumberFormat.getInstance(locale);
    String currencySymbolForLocale =
      decimalFormatter.getDecimalFormatSymbols().getCurrencySymbol();
    String formattedCurrencySample =
      NumberFormat.getCurrencyInstance(locale).format(1L);

    return formattedCurrencySample.startsWith(currencySymbolForLocale);
  }

  /**
   * Returns the configured symbol with one space added on the side facing the amount when the
   * locale separates symbol and amount.
   */
  private String getCurrencySymbol(boolean isCurrencySymbolBeforeAmount, Locale usersLocale) {
    
    String currencySymbol = NorvoraConfigurationUtil.getConfiguration()
            .getString("norvora.financial.currencysymbol")
            .replaceAll("(^\\h*)|(\\h*$)", ""); // Removes leading and trailing spaces.
    
    
    // Trimmed first so that padding in the configured value cannot double the space added below.
    if(!currencySymbolHasSpace(usersLocale)) {
      return currencySymbol;
    }
    
    if(!isCurrencySymbolBeforeAmount) {
      currencySymbol = " " + currencySymbol;
    } else {
      currencySymbol = currencySymbol + " ";
    }
    
    return currencySymbol;
  }
  
  /**
   * Only a plain space directly before or after the locale's symbol in the formatted sample
   * counts.
   */
  private boolean currencySymbolHasSpace(Locale locale) {
    
    DecimalFormat decimalFormatter =
      (DecimalFormat) NumberFormat.getInstance(locale);
    String currencySymbolForLocale =
      decimalFormatter.getDecimalFormatSymbols().getCurrencySymbol();
    String formattedCurrencySample =
      NumberFormat.getCurrencyInstance(locale).format(1L);
    
    return formattedCurrencySample.contains(currencySymbolForLocale + " ") ||
           formattedCurrencySample.contains(" " + currencySymbolForLocale);
    
  }

  /**
   * Parses the given string into a money amount.
   *
   * @param value the string to parse
   * @return the parsed value (as a svrMoney object)
   */
  @Override
  public Object parse(String value) throws ConversionException {
    // Every occurrence of the symbol and every space are removed before parsing; input without the
    // symbol is parsed unchanged, spaces included.
    final NorvoraConfiguration config = NorvoraConfigurationUtil.getConfiguration();
    final String currencySymbol = config.getString("norvora.financial.currencysymbol");

    if (value.contains(currencySymbol))
      return super.parse(value.replace(currencySymbol, "").replace(" ", ""));
    else
      return super.parse(value);
  }
}
