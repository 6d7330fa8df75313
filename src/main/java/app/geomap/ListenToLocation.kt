/*
 * Waits for the map, then follows location updates and enables the map's my-location layer only
 * while the latest fix lies inside the camera's restricted area; a null fix disables it.
 */
package app.geomap

import app.location.LocationRequestConfig
import com.google.android.gms.maps.model.LatLng
import com.allevan.maps.geomap.GeoMapLayoutData
import kotlinx.coroutines.flow.collectLatest
import java.util.concurrent.TimeUnit
import kotlin.coroutines.resume
import kotlin.coroutines.suspendCoroutine

internal class ListenToLocation constructor(private val fragment: GeoMapFragment) {
    suspend operator fun invoke() {
        // Suspends until getMapAsync hands over the map, so no location is collected before a map
        // exists to update.
        val googleMap = suspendCoroutine { continuation ->
            fragment.mapView.getMapAsync { map -> continuation.resume(map) }
        }
        val viewModel = fragment.viewModel
        // The minimum interval is read once from the view model's current value, so later changes
        // to it do not reach this subscription.
        viewModel.locationProvider.locationUpdates(viewModel.locationUpdatesId,
            minTimeIntervalMillis = viewModel.locationInterval.value,
            locationRequest =
                LocationRequestConfig(
                    priority = LocationRequestConfig.Priority.HIGH,
                    intervalMillis = TimeUnit.MINUTES.toMillis(1L),
                    maxWait = TimeUnit.SECONDS.toMillis(10L)
                )
        ).collectLatest { sourcedLocation ->
            // The user's location is only shown while it lies inside the map bounds
            val isInBounds = if (sourcedLocation != null) {
                val geoMapLayoutData = fragment.data
                geoMapLayoutData.camera.restrictedArea.contains(LatLng(sourcedLocation.latitude, sourcedLocation.longitude))
            } else {
                false
            }
            // Each emission overwrites the flag, so leaving the area turns the layer off again.
            googleMap.isMyLocationEnabled = isInBounds
        }
    }
}
