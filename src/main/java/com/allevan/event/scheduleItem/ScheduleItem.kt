package com.allevan.event.scheduleItem

import kotlinx.serialization.Serializable

/**
 * One item of the event's schedule: the activity it belongs to, its stage when it has one, its
 * texts, images, tags and performers.
 */
@Serializable
data class ScheduleItem(
    val id: Long,
    val activityId: Long,
    val stageId: Long? = null,
    val title: String,
    val subtitle: String? = null,
    val description: String? = null,
    val imageUrls: List<String> = emptyList(),
    val tagIds: List<String> = emptyList(),
    val performerIds: List<String> = emptyList(),
)
