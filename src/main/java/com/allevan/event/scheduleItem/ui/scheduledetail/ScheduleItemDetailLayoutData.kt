package com.allevan.event.scheduleItem.ui.scheduledetail

import com.allevan.core.metrics.ScreenNameAnalytics
import com.allevan.event.scheduleItem.data.MyScheduleEditingInfo
import com.allevan.interfacekit.navigation.layout.RedirectionHash
import com.allevan.interfacekit.tags.DisplayableTag
import kotlinx.serialization.Serializable

/** What the schedule item detail shows, in the order ScheduleItemDetailFeature builds it. */
@Serializable
data class ScheduleItemDetailLayoutData(
    val id: Long,
    val editingInfo: MyScheduleEditingInfo?,
    val tags: List<DisplayableTag>,
    val title: String?,
    val showHeader: Boolean,
    val analytics: ScreenNameAnalytics?,
    val redirectionHash: RedirectionHash,
) {
    companion object
}
