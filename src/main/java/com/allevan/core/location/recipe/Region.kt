package com.allevan.core.location.recipe

import android.location.Location

/**
 * A circular region of the location recipe, watched by geofencing.
 */
class Region(@JvmField val id: Long, @JvmField val location: Location, @JvmField val radius: Float)
