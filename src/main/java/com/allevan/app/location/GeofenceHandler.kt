package com.allevan.app.location

import com.google.android.gms.location.GeofencingEvent

/**
 * Acts on a geofence transition: entering (or dwelling in) or leaving the event's regions.
 */
interface GeofenceHandler {
    suspend fun handleGeofenceEvent(event: GeofencingEvent, isEnterTransition: Boolean)
}
