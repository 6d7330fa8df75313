package com.allevan.interfacekit.empty

/**
 * What a screen shows when it has nothing to list: a title and a message (localization keys), an
 * image of the content and the screen's name for analytics; [button] is an optional action.
 */
data class EmptyState(
    val titleKey: String,
    val messageKey: String,
    val image: String?,
    val button: String?,
    val screenName: String,
)
