package com.allevan.core.location.recipe

import android.location.Location
import kotlinx.serialization.Serializable
import kotlinx.serialization.Transient

/**
 * A circular region of the location recipe, watched by geofencing: [radius] metres around
 * [latitude], [longitude].
 */
@Serializable
class Region(
    @JvmField val id: Int,
    val latitude: Double,
    val longitude: Double,
    @JvmField val radius: Float,
) {
    @Transient
    @JvmField
    val location: Location = Location("").also {
        it.latitude = latitude
        it.longitude = longitude
    }
}
