/*
 * Contract for anything that can report the ZoneId to use.
 */
package timezone;

import java.time.ZoneId;

public interface TimeZoneSource {
    ZoneId getZoneId();
}
