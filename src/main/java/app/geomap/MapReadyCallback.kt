/*
 * Wraps a coroutine continuation as an OnMapReadyCallback, so that an asynchronous map request
 * resumes the suspended caller with the ready GoogleMap.
 */
package app.geomap

import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.maps.OnMapReadyCallback
import kotlin.coroutines.Continuation
import kotlin.coroutines.resume

internal class MapReadyCallback(
    private val continuation: Continuation<GoogleMap>,
) : OnMapReadyCallback {

    override fun onMapReady(googleMap: GoogleMap) {
        continuation.resume(googleMap)
    }
}
