/*
 * Holds a card's id as one string, serializable with kotlinx.serialization.
 */
package com.allevan.pelvalia.services.attendee

import kotlinx.serialization.Serializable

@Serializable
data class VirtualAccessCard (
    val id: String
)
