package com.allevan.event.stage

import kotlinx.serialization.Serializable

/**
 * A stage of the event, where schedule items take place.
 */
@Serializable
data class Stage(
    val id: Long,
    val name: String,
    val subtitle: String? = null,
    val photos: List<String> = emptyList(),
    val tags: List<String> = emptyList(),
    val stageDetailLink: String? = null,
    val order: Int? = null,
)
