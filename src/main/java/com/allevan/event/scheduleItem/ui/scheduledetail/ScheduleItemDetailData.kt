package com.allevan.event.scheduleItem.ui.scheduledetail

import com.allevan.core.metrics.ScreenNameAnalytics
import com.allevan.event.scheduleItem.data.MyScheduleEditingInfo
import com.allevan.interfacekit.tags.DisplayableTag
import kotlinx.serialization.ExperimentalSerializationApi
import kotlinx.serialization.SerialName
import kotlinx.serialization.json.JsonNames
import kotlinx.serialization.Serializable

/**
 * The params of the schedule item detail ("Event.ScheduleItemDetail"): the item's [id], an
 * optional screen [title] (a route link may give the id as "scheduleItemId"), the header switch, the add and remove buttons of the user's schedule
 * and the tags the screen may show (those of the item).
 */
@Serializable
data class ScheduleItemDetailData(
    @OptIn(ExperimentalSerializationApi::class) @JsonNames("scheduleItemId") @JvmField val id: Long,
    @JvmField val title: String? = null,
    @JvmField val showHeader: Boolean? = null,
    @JvmField val myScheduleEditingInfo: MyScheduleEditingInfo? = null,
    @JvmField val tags: List<DisplayableTag> = emptyList(),
    @JvmField @SerialName("analytics") val screenNameAnalytics: ScreenNameAnalytics? = null,
) {
    companion object
}
