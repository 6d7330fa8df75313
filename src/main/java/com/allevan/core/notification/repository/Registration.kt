/*
 * Holds a push token with its API URL and project; opt-in and locale default to null.
 */
package com.allevan.core.notification.repository

import kotlinx.serialization.Serializable

@Serializable
internal data class Registration(
    val apiUrl: String,
    val project: String,
    val pushToken: String,
    val isOptIn: Boolean? = null,
    val locale: String? = null,
)
