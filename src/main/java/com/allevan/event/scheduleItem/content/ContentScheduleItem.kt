package com.allevan.event.scheduleItem.content

import kotlinx.serialization.Serializable

/**
 * Represents a single content schedule item.
 */
@Serializable
public data class ContentScheduleItem(
    val id: Long,
    val activityId: Long,
    val stageId: Long? = null,
    val name: String,
    val subtitle: String? = null,
    val description: String? = null,
    val photos: List<String>,
    val tags: List<String> = emptyList(),
    val performerIds: List<String> = emptyList(),
)
