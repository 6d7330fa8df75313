package source

import android.location.Location

/**
 * Receives the locations of one location listener.
 */
fun interface ListenerCallback {
    fun onLocation(location: Location)
}
