package com.allevan.pelvalia.registration.model

import kotlinx.serialization.Serializable

/**
 * The content's registration configuration: the address of the registration page.
 */
@Serializable
data class RegistrationConfiguration(@JvmField val url: String)
