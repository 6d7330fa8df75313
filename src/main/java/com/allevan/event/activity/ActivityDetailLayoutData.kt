package com.allevan.event.activity

import android.content.Context
import app.di.locator.ServiceLocator
import app.schedule.detail.ScheduleItemDetailFeature
import app.util.get
import com.allevan.app.R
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
) {
    /** The activity shown, as the detail's analytics and favourites name it. */
    val contentIdentifier: Long get() = activityId

    /** Whether each schedule item row shows its details. */
    val statusActivity: Boolean get() = enabled

    /** The screen's title key (none when the params give no title). */
    val activityName: ActivityName get() = ActivityName(title ?: "")

    /** The route link a schedule item row opens (with the item's "scheduleItemId"): the item's detail. */
    val scheduleItemRoute: String?
        get() = "${ServiceLocator.container.get<Context>().getString(R.string.deep_link_scheme)}://push/${ScheduleItemDetailFeature.FEATURE_KEY.name}"

    /** Whether the screen keeps its content out of screenshots. */
    val imageProtection: Boolean get() = false

    /** The spoken description of the content list. */
    val imageContentDescription: String? get() = title

    class ActivityName(val value: String)
}
