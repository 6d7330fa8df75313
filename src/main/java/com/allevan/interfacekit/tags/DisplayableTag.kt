package com.allevan.interfacekit.tags

import kotlinx.serialization.Serializable

/**
 * A tag that a screen's parameters ask to show: it is shown for an item whose tags name it.
 */
@Serializable
data class DisplayableTag(@JvmField val name: String) {
    /** The tag id that an item names it by. */
    val id: String get() = name
}
