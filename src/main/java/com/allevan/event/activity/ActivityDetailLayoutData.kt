package com.allevan.event.activity

import com.allevan.core.metrics.ScreenNameAnalytics
import com.allevan.event.scheduleItem.data.MyScheduleEditingInfo
import com.allevan.interfacekit.favorites.FavoritesEditing
import com.allevan.interfacekit.navigation.layout.RedirectionHash
import com.allevan.interfacekit.tags.DisplayableTag
import kotlinx.serialization.Serializable

/** What the activity detail shows, in the order ActivityDetailFeature builds it. */
@Serializable
data class ActivityDetailLayoutData(
    val activityId: Long,
    val myScheduleEditingInfo: MyScheduleEditingInfo?,
    val title: String?,
    val favoritesEditing: FavoritesEditing?,
    val tags: List<DisplayableTag>,
    val price: String?,
    val enabled: Boolean,
    val analytics: ScreenNameAnalytics?,
    val redirectionHash: RedirectionHash,
)
