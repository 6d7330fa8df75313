/*
 * Serializable holder for an attendee's optional, mutable postal code.
 */
package com.allevan.pelvalia.models

import kotlinx.serialization.Serializable

@Serializable
data class Attendee(
    var postalCode: String? = null
)
