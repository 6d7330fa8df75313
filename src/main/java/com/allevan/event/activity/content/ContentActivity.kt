package com.allevan.event.activity.content

import items.ItemSource
import kotlinx.serialization.Serializable

/**
 * Decoding requires id, name and photos; missing optional fields take their defaults.
 */
@Serializable
data class ContentActivity(
    val id: Long,
    val name: String,
    val subtitle: String? = null,
    val description: String? = null,
    val photos: List<String>,
    val tags: List<String> = emptyList(),
    val order: Int? = null,
) : ItemSource.ItemLike {
    /** The user's activities keep an activity by its id. */
    override val itemId: Any get() = id
}
