package com.allevan.core.services.iplocation

import kotlinx.serialization.Serializable

/**
 * Country, continent and [RestrictedArea] of an IP location.
 */
@Serializable
data class IPLocation(
    val country: String,
    val continent: String,
    val location: RestrictedArea,
)
