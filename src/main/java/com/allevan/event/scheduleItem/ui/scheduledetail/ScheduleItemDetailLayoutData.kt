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
    /** The name the screen is tracked under: the analytics' screen name, else its title. */
    val header: Header get() = Header(analytics?.screenName ?: title ?: "")

    /** The tags the screen shows of those the item has. */
    val category: List<DisplayableTag> get() = tags

    /** Whether the screen shows its title above the item. */
    val origin: Boolean get() = showHeader

    /** The labels of the button that adds the item to the user's schedule or takes it out. */
    val displayMode: MyScheduleEditingInfo? get() = editingInfo

    /** The screen's title, shown above the item when [showHeader]. */
    val layout: String? get() = title

    /** The screen's tracked name as text. */
    data class Header(val text: String)

    companion object
}
