package com.allevan.event.activity

import com.allevan.core.metrics.ScreenNameAnalytics
import com.allevan.event.scheduleItem.data.MyScheduleEditingInfo
import com.allevan.interfacekit.favorites.FavoritesEditing
import com.allevan.interfacekit.tags.DisplayableTag
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * The params of the activity detail ("Event.ActivityDetail"): the [activityId] shown, an optional
 * screen [title], the add and remove icons of the user's schedule and of the user's activities,
 * the tags the screen may show (those of the activity), the price text, the details switch
 * ([enabled]) and the screen name.
 */
@Serializable
data class ActivityDetailData(
    @JvmField val activityId: Long,
    @JvmField val myScheduleEditingInfo: MyScheduleEditingInfo? = null,
    @JvmField val title: String? = null,
    @JvmField val favoritesEditing: FavoritesEditing? = null,
    @JvmField val tags: List<DisplayableTag> = emptyList(),
    @JvmField val price: String? = null,
    @JvmField val enabled: Boolean? = null,
    @JvmField @SerialName("analytics") val screenNameAnalytics: ScreenNameAnalytics? = null,
) {
    companion object
}
