package app.geo

import android.annotation.SuppressLint
import android.location.Location
import android.os.Looper
import app.location.LocationRequestConfig
import com.google.android.gms.location.FusedLocationProviderClient
import com.google.android.gms.location.LocationCallback
import com.google.android.gms.location.LocationRequest
import com.google.android.gms.location.LocationResult
import com.google.android.gms.location.Priority
import java.util.concurrent.ConcurrentHashMap
import kotlin.coroutines.resume
import kotlinx.coroutines.channels.awaitClose
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.callbackFlow
import kotlinx.coroutines.suspendCancellableCoroutine

/**
 * The device's location from the fused location provider: the last known one, and updates that
 * run until their collection ends or [stopUpdates] ends them. Needs location permission.
 */
@SuppressLint("MissingPermission")
class LocationCache(private val client: FusedLocationProviderClient) {
    private val running = ConcurrentHashMap<String, LocationCallback>()

    /** The last known location; null when there is none. */
    suspend fun lastLocation(): Location? = suspendCancellableCoroutine { continuation ->
        client.lastLocation.addOnCompleteListener { task ->
            continuation.resume(if (task.isSuccessful) task.result else null)
        }
    }

    /** The locations reported under [id], as [locationRequest] asks for them, at most one per [minTimeIntervalMillis]. */
    fun locationUpdates(id: String, minTimeIntervalMillis: Long, locationRequest: LocationRequestConfig): Flow<Location?> = callbackFlow {
        val request = LocationRequest.Builder(locationRequest.intervalMillis)
            .setPriority(
                when (locationRequest.priority) {
                    LocationRequestConfig.Priority.HIGH -> Priority.PRIORITY_HIGH_ACCURACY
                },
            )
            .setMinUpdateIntervalMillis(minTimeIntervalMillis)
            .setMaxUpdateDelayMillis(locationRequest.maxWait)
            .build()
        val callback = object : LocationCallback() {
            override fun onLocationResult(result: LocationResult) {
                trySend(result.lastLocation)
            }
        }
        stopUpdates(id)
        running[id] = callback
        client.requestLocationUpdates(request, callback, Looper.getMainLooper())
        awaitClose { if (running.remove(id, callback)) client.removeLocationUpdates(callback) }
    }

    /** Ends the updates running under [id]. */
    fun stopUpdates(id: String) {
        running.remove(id)?.let { client.removeLocationUpdates(it) }
    }
}
