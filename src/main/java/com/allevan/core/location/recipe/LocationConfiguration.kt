package com.allevan.core.location.recipe

import kotlinx.serialization.Serializable

/**
 * The content's location configuration: the regions the app watches while location is granted.
 */
@Serializable
data class LocationConfiguration(val regions: List<Region>)
