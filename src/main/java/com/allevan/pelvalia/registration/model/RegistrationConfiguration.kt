package com.allevan.pelvalia.registration.model

import kotlinx.serialization.Serializable

/**
 * The content's registration configuration: the address of the registration page and the address
 * the attendee's profile is fetched from (followed by the attendee's user id).
 */
@Serializable
data class RegistrationConfiguration(
    @JvmField val url: String,
    @JvmField val attendeeUrl: String? = null,
)
