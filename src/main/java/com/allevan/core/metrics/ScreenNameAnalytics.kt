package com.allevan.core.metrics

import kotlinx.serialization.Serializable

/**
 * The serialized key is screenName, so renaming the property changes the encoded key.
 */
@Serializable
data class ScreenNameAnalytics(
    val screenName: String
) {
    /** The screen's name, as the list screens name it. */
    val name: String get() = screenName
}
