package app.geofencing

import android.location.Location
import app.geofence.GeofenceService
import com.allevan.core.location.recipe.Region
import kotlinx.coroutines.flow.Flow
import source.ListenerCallback

/**
 * Geofences of the location recipe's regions and location listeners, over the platform's
 * location services.
 */
interface GeofenceController : GeofenceService {
    fun addGeofences(regions: List<Region>)

    fun removeGeofences(removeCallback: () -> Unit)

    suspend fun getLastLocation(): Location?

    fun listenerFlow(listenerId: Long, listenerCallback: ListenerCallback): Flow<Location>

    fun removeListener(listenerId: Long)

    fun hasListeners(): Boolean
}
