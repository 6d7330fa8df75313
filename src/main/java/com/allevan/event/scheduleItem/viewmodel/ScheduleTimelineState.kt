package com.allevan.event.scheduleItem.viewmodel

import com.allevan.event.scheduleItem.ui.timeline.TimelineAdapter
import com.allevan.interfacekit.empty.EmptyState
import com.allevan.interfacekit.widgets.WidgetCollectionConfiguration

/** What the schedule's timeline shows: the selected day's items, or its empty state. */
sealed interface ScheduleTimelineState {
    /** The items the timeline places. */
    val timelineEvents: List<TimelineAdapter.EventInfo>

    /** The items of the day, one per time slot, with their stage. */
    data class Content(override val timelineEvents: List<TimelineAdapter.EventInfo>) : ScheduleTimelineState

    /** A day with no item to show. */
    class EmptyTimelineState(
        title: String,
        subtitle: String,
        imageName: String?,
        topWidgetCollection: WidgetCollectionConfiguration.Instance?,
        screenName: String,
    ) : EmptyState(title, subtitle, imageName, topWidgetCollection, screenName), ScheduleTimelineState {
        override val timelineEvents: List<TimelineAdapter.EventInfo>
            get() = emptyList()
    }
}

typealias TimelineState = ScheduleTimelineState
