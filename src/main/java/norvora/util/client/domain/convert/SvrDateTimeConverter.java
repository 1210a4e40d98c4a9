package norvora.util.client.domain.convert;

import java.util.TimeZone;

/**
 * This subclass always uses the default server time zone.
 *
 */
public class SvrDateTimeConverter extends DateTimeConverter {

  // _________________________________________________________________________
  /**
   * Override the timezone in all cases to be the default server timezone.
   *
   * @return The time zone for the machine running this converter.
   */
  @Override
  public TimeZone getTimeZone() {

    // The user's time zone is ignored, so every format and parse in DateTimeConverter uses the
    // server's default zone.
    return TimeZone.getDefault();
  }
}
