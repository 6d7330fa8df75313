package app.fetch

import com.allevan.app.location.GeofenceHandler
import com.google.android.gms.location.GeofencingEvent

/**
 * Hands a geofence transition to the location manager: the device entered (or dwells in) or left
 * each region whose geofence triggered, the region's id being the geofence's request id.
 */
class RegionGeofenceHandler(private val fetcher: Fetcher) : GeofenceHandler {
    override suspend fun handleGeofenceEvent(event: GeofencingEvent, isEnterTransition: Boolean) {
        for (geofence in event.triggeringGeofences.orEmpty()) {
            fetcher.createFlow(geofence.requestId.toInt(), isEnterTransition)
        }
    }
}
