package com.allevan.event.performers

import com.allevan.core.metrics.ScreenNameAnalytics
import com.allevan.event.scheduleItem.data.MyScheduleEditingInfo
import com.allevan.interfacekit.favorites.FavoritesEditing
import com.allevan.interfacekit.tags.DisplayableTag
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * The params of the performer detail ("Event.PerformerDetail"): the performer's [performerId], an
 * optional screen [title], the add and remove buttons of the user's performers, the tags the
 * screen may show (those of the performer), the image's [description], the favorite icons and
 * their switch, and the screen name.
 */
@Serializable
data class PerformerDetailData(
    @JvmField val performerId: String,
    @JvmField val title: String? = null,
    @JvmField val myScheduleEditingInfo: MyScheduleEditingInfo? = null,
    @JvmField val tags: List<DisplayableTag> = emptyList(),
    @JvmField val description: String? = null,
    @JvmField val favoritesEditing: FavoritesEditing? = null,
    @JvmField val favoriteVisible: Boolean? = null,
    @JvmField @SerialName("analytics") val screenNameAnalytics: ScreenNameAnalytics? = null,
) {
    companion object
}
