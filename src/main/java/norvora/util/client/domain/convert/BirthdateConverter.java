package norvora.util.client.domain.convert;

import norvora.util.client.domain.util.DateFormatStrings;

/**
 * Date converter for birth dates. Before the standard pre-parse handling,
 * input carrying an error marker prefix is reported as the matching
 * conversion error.
 */
public class BirthdateConverter extends SvrDateConverter {

  /**
   * {@inheritDoc}
   */
  @Override
  public String preParse(String data) throws ConversionException {

    String newData = data;
    if (newData != null) {

      // A "__o3" prefix marks an error found earlier. The marker runs up to and including the
      // first '.', and the text after it is the user's input shown in the message; for example,
      // "__o3_PARSEDATE.31/02/1990" reports "31/02/1990". Without a '.', nothing is stripped and
      // no branch matches.
      if (newData.startsWith("__o3")) {

        String errorMarker = newData.substring(0, newData.indexOf('.') + 1);
        // replace() removes every occurrence of the marker, not just the leading one.
        newData = newData.replace(errorMarker, "");
        if (errorMarker.contains("PARSEFAILED")) {
          throw new ConversionException(-122101, new String[]{newData});
        } else if (errorMarker.contains("PARSEDATE")) {
          throw new ConversionException(-122102, new String[]{DateFormatStrings.getFormat(), newData});
        } else if (errorMarker.contains("INCOMPLETEDATA")) {
          throw new ConversionException(-122131, new String[]{"3", newData});
        }
      }
    }

    // Input with no recognized marker falls through to the standard handling, which still rejects
    // the exact invalid marker.
    return super.preParse(newData);
  }
}
