package com.allevan.pelvalia.registration.model

import kotlinx.serialization.Serializable

/**
 * What the registration page hands over once the attendee is authenticated: the session token
 * (a JWT) and the attendee's user id.
 */
@Serializable
data class RegistrationData(
    @JvmField val jwt: String,
    @JvmField val userId: String,
)
