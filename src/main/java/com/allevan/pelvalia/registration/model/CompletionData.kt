package com.allevan.pelvalia.registration.model

import kotlinx.serialization.Serializable

/**
 * What the registration page tells when the activation or device linking is complete: whether the
 * attendee must still be authenticated.
 */
@Serializable
data class CompletionData(@JvmField val requiresAuthentication: Boolean)
