package com.allevan.core.notification.service

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Model for sending push token.
 */
@Serializable
internal data class Registration(
    @SerialName("registration_token")
    val registrationToken: String,
    /**
     * Client platform.
     */
    val platform: String,
    val locale: String
)
