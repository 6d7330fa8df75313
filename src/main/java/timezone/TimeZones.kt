package timezone

import java.time.ZoneId

/** The zone this source gives now. */
fun TimeZoneSource.currentZone(): ZoneId = zoneId
