package com.allevan.interfacekit.empty

import kotlinx.serialization.Serializable

/** What a list shows when it has nothing to list: a title, a subtitle (localization keys) and an image. */
@Serializable
data class EmptyPage(
    val title: String,
    val subtitle: String,
    val image: String,
)
