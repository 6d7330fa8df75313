/*
 * Turns location updates from the manager's location client into a callback flow's values. The
 * callback is stored in the manager's listener map and registered with the client. The block then
 * suspends until the flow closes, and the listener is removed at that point.
 */
package geofence

import android.location.Location
import android.os.Looper
import com.google.android.gms.location.LocationCallback
import com.google.android.gms.location.LocationRequest
import com.google.android.gms.location.LocationResult
import com.google.android.gms.location.Priority
import kotlinx.coroutines.channels.ProducerScope
import kotlinx.coroutines.channels.awaitClose
import source.ListenerCallback
import kotlin.coroutines.Continuation

/**
 * Body of a listener flow: registers a location listener under its id, asking for locations as
 * [listenerCallback] says, sends each location to the flow, and removes the listener when the flow
 * closes.
 */
internal class ListenerFlow(
    private val manager: GeofenceManager,
    private val listenerId: Long,
    private val listenerCallback: ListenerCallback,
    @Suppress("UNUSED_PARAMETER") continuation: Continuation<*>?,
) : suspend (ProducerScope<Location>) -> Unit {
    override suspend fun invoke(scope: ProducerScope<Location>) {
        val callback = object : LocationCallback() {
            override fun onLocationResult(result: LocationResult) {
                for (location in result.locations) {
                    // trySend does not suspend; a location the channel cannot take at once is
                    // dropped.
                    scope.trySend(location)
                }
            }
        }
        // Put under listenerId before updates are requested; an entry already under that id is
        // replaced.
        @Suppress("UNCHECKED_CAST")
        (manager.listeners as MutableMap<Long, LocationCallback>)[listenerId] = callback
        val priority = when (listenerCallback.priority) {
            ListenerCallback.Priority.HIGH -> Priority.PRIORITY_HIGH_ACCURACY
            ListenerCallback.Priority.MEDIUM -> Priority.PRIORITY_BALANCED_POWER_ACCURACY
        }
        // maxWait lets the client hold back and batch updates for up to that many milliseconds.
        val request = LocationRequest.Builder(priority, listenerCallback.intervalMillis)
            .setMaxUpdateDelayMillis(listenerCallback.maxWait)
            .build()
        manager.listenerClient.requestLocationUpdates(request, callback, Looper.getMainLooper())
        // Without awaitClose the block would return and the flow would end at once.
        scope.awaitClose { manager.removeListener(listenerId) }
    }
}
