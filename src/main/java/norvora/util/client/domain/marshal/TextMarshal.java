/*
 * Converts a form field to one tab-joined string and back: assemble joins the values of the first
 * form item in the map, getList splits the stored string on tabs, and get returns it unchanged.
 */
package norvora.util.client.domain.marshal;

import norvora.util.client.model.FormItem;
import norvora.util.common.path.Path;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.StringTokenizer;

/**
 * Marshals between a Text domain.
 * 
 */
public class TextMarshal extends AbstractDomainMarshal {

  /**
   * {@inheritDoc}
   */
  @Override
  public String assemble(final Map<Path, FormItem> data) {

    StringBuffer builtValue = new StringBuffer();
    // Only the first map entry is read, whatever its path; an empty map makes next() throw
    // NoSuchElementException.
    List<String> values =
      data.values().iterator().next().getValues();
    
    String resultValue;

    if (values != null && values.size() > 0) {

      // no need to inspect the Path
      // assumption - broker is requesting multiple values
      for (String value : values) {

        // Empty values are skipped, so they leave no gap between tabs.
        if (value.length() > 0) {

          builtValue.append(value);
          builtValue.append("\t");
        }
      }

      resultValue = builtValue.toString();
      // Drops the trailing tab each kept value adds, e.g. values "a", "", "b" build "a\tb\t" and
      // return "a\tb".
      if (resultValue.length() >= 1) {

        resultValue =
          resultValue.substring(0, resultValue.length() - 1);
      }
    } else {

      // Without a value list, the item's single value is used as is.
      resultValue = data.values().iterator().next().getValue();
    }

    if (resultValue == null) {
      
      resultValue = ""; 
    }

    return resultValue;
  }

  /**
   * {@inheritDoc}
   */
  @Override
  public String get(final Object data, final Path path) {

    return (String) data;
  }

  /**
   * {@inheritDoc}
   */
  @Override
  public List<String> getList(final Object data, final Path path)
    throws MarshalException {

    final List<String> result = new ArrayList<String>();

    // StringTokenizer drops empty tokens, so "a\t\tb" gives [a, b] and an empty string gives an
    // empty list.
    final StringTokenizer st =
      new StringTokenizer((String) data, "\t");

    while (st.hasMoreTokens()) {

      result.add(st.nextToken());
    }

    return result;
  }

}
