/*
 * Converts between CodeItem values and strings for a code table domain, using the code table named
 * in the domain options for this converter's locale. parse looks a code up in that table, and
 * format shows an item's description, looking the code up again when the item's locale differs.
 * The generic forms carry only the bare code. preValidate checks the code length against the size
 * options, and preValidateFiltered first checks the code against a named view of the table and
 * then runs preValidate.
 */
package norvora.util.client.domain.convert;

import norvora.omega3.codetable.CodeTable;
import norvora.omega3.codetable.CodeTableRepository;
import norvora.util.client.domain.ClientDomainOptions;
import norvora.util.common.JDEException;
import norvora.util.common.util.CodeItem;

/**
 * The domain conversion code for string-based CodeTable types. The source value
 * must be of type CodeItem and the destination value must be of type String.
 *
 */
public class CodeTableCodeConverter extends SvrStringConverter
  implements FilteredDomainConverter {

  // _________________________________________________________________________
  /**
   * Adds handling for CodeTables.
   * {@inheritDoc}
   */
  @Override
  public Object parse(String data) throws ConversionException {

    // A null input fails with a NullPointerException naming the class, not with a
    // ConversionException.
    if (data == null) {

      throw new NullPointerException(this.getClass().getName());
    }

    // The invalid-input marker is rejected before any code table lookup is tried.
    if (data.equals("__o3_INVALID")) {

      throw new ConversionException(-122100);
    }

    ClientDomainOptions options = getClientOptions();
    try {

      // Any failure here, from loading the table or from finding the item, is wrapped with the
      // code, the table name and the locale, and the cause is kept.
      return CodeTableRepository.getInstance().getCodeTable(
          options.getCodeTableName(), getLocale()).getCodeTableItem(data);

    } catch (Exception e) {

      throw new ConversionException(-122110,
        new String[] {data, options.getCodeTableName(),
                      getLocale().toString()}, e);
    }
  }

  // _________________________________________________________________________
  /**
   * Adds handling for CodeTables.
   * {@inheritDoc}
   */
  @Override
  public String format(Object data) throws ConversionException {

    CodeItem item = (CodeItem) data;

    // A matching locale means the stored description is already right; otherwise the code is
    // looked up again so the description comes from this converter's locale.
    if (this.getLocale().equals(item.getLocale())) {

      return item.getDescription();
    }

    return ((CodeItem) parse(item.getCode())).getDescription();
  }

  // _________________________________________________________________________
  /**
   * Adds handling for CodeTables.
   * {@inheritDoc}
   */
  @Override
  public String formatGeneric(Object data) throws ConversionException {

    return ((CodeItem) data).getCode();
  }

  // _________________________________________________________________________
  /**
   * Adds handling for CodeTables.
   * {@inheritDoc}
   */
  @Override
  public Object parseGeneric(String data) throws ConversionException {

    if (data == null) {

      throw new NullPointerException(this.getClass().getName());
    }

    // Only the code is set, and no table lookup is done, so a bad code is not caught here.
    CodeItem item = new CodeItem();
    item.setCode(data);

    return item;
  }

  // _________________________________________________________________________
  /**
   * Adds pre-validation for CodeTables. {@inheritDoc}
   */
  @Override
  public void preValidate(Object data) throws ConversionException {

    // Size limits apply to the code, not the description; for example, code "ABC" fails a MAX_SIZE
    // of 2.
    preValidateSize(((CodeItem) data).getCode().length());
  }

  // _________________________________________________________________________
  /**
   * Returns the CodeItem class. {@inheritDoc}
   */
  @Override
  public Class<?> getDomainClass() {

    return CodeItem.class;
  }

  public void preValidateFiltered(Object data, String filter)
    throws ConversionException {
    // A null or empty filter skips the view check, so only the size validation runs.
    if (!(filter == null || filter.equals(""))) {
      String code = ((CodeItem) data).getCode();
      ClientDomainOptions options = getClientOptions();
      CodeTable ct;
      try {
        // A failure to load the table is reported with its own error code, separate from the parse
        // lookup error.
        ct = CodeTableRepository.getInstance().getCodeTable(
          options.getCodeTableName(), getLocale());
      } catch (JDEException e) {
        throw new ConversionException(-121010, new String[]{
          options.getCodeTableName(), getLocale().toString()}, e);
      }

      // An empty code passes, and so does a filter naming a view that the table does not have;
      // only a code missing from an existing view fails.
      if (!code.isEmpty()
        && ct.hasNamedView(filter)
        && !ct.getNamedView(filter).hasCode(code)) {
        throw new ConversionException(-121008, new String[]{
          code, options.getCodeTableName(), filter});
      }
    }
    // finally, run the default validation
    preValidate(data);
  }
}
