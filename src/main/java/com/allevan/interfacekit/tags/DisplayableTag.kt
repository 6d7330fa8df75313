package com.allevan.interfacekit.tags

import kotlinx.serialization.Serializable

/** A tag that a screen shows: the tag's [name], which is also its localization key. */
@Serializable
data class DisplayableTag(@JvmField val name: String)
