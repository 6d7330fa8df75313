package com.allevan.interfacekit.tags

import kotlinx.serialization.Serializable

/**
 * A tag that a detail screen may show, by its name: an item shows the ones whose name it carries.
 */
@Serializable
data class DisplayableTag(
    @JvmField val name: String,
)
