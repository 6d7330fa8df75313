package com.allevan.core.metrics

import kotlinx.serialization.Serializable

/**
 * The serialized key is screenName, so renaming the property changes the encoded key.
 */
@Serializable
data class ScreenNameAnalytics(
    val screenName: String
)
