/*
 * Defines the closed set of actions the schedule view model can receive: loading requests, data
 * arriving from the database or preferences, the screen layout becoming available, and user taps.
 * Every variant except ScreenLoaded is marked for kotlinx.serialization, and each ZonedDateTime
 * field is encoded through ZonedDateTimeSerializer. The user-triggered variants are nested in User
 * only for grouping; they still extend ScheduleAction directly, so an exhaustive when over
 * ScheduleAction must handle them as well.
 */
package com.allevan.event.scheduleItem.viewmodel

import com.allevan.event.data.TimedScheduleItem
import serializers.ZonedDateTimeSerializer
import java.time.ZonedDateTime
import kotlinx.serialization.Serializable
import layout.Layout

@Serializable
sealed class ScheduleAction {
    @Serializable data class LoadContent(val purge: Boolean) : ScheduleAction()

    @Serializable data object LoadDatePicker : ScheduleAction()

    @Serializable data object LoadItems : ScheduleAction()

    @Serializable data class LoadedItemsFromDatabase(val items: List<TimedScheduleItem>) : ScheduleAction()

    /**
     * Held as a Set, so a repeated interest string appears only once.
     */
    @Serializable data class InterestsUpdated(val interests: Set<String>) : ScheduleAction()

    /**
     * Held as a Set, so a duplicate schedule id collapses into a single entry.
     */
    @Serializable data class MyScheduleIdsUpdated(val ids: Set<Long>) : ScheduleAction()

    // Not serializable: only dispatched in memory once the screen layout is available.
    data class ScreenLoaded(val layout: Layout) : ScheduleAction()

    // Actions triggered directly by the user.
    object User {
        @Serializable
        data class TappedAddToMySchedule(val scheduleItemId: Long, val itemName: String, @Serializable(with = ZonedDateTimeSerializer::class) val startDateTime: ZonedDateTime?) : ScheduleAction()

        @Serializable
        data class TappedDay(@Serializable(with = ZonedDateTimeSerializer::class) val date: ZonedDateTime) : ScheduleAction()

        @Serializable
        data object TappedEditMyInterests : ScheduleAction()

        @Serializable
        data class TappedMyInterests(val selected: Boolean) : ScheduleAction()

        @Serializable
        data class TappedMySchedule(val selected: Boolean) : ScheduleAction()

        @Serializable
        data class TappedNext(@Serializable(with = ZonedDateTimeSerializer::class) val date: ZonedDateTime) : ScheduleAction()

        @Serializable
        data class TappedRemoveFromMySchedule(val scheduleItemId: Long, val itemName: String, @Serializable(with = ZonedDateTimeSerializer::class) val startDateTime: ZonedDateTime?) :
            ScheduleAction()

        /**
         * Carries only the id.
         */
        @Serializable
        data class TappedScheduleItem(val scheduleItemId: Long) : ScheduleAction()

        @Serializable
        data object TappedScheduleReminders : ScheduleAction()

        @Serializable
        data object TappedSearch : ScheduleAction()

        @Serializable
        data class ViewSelected(val selectedView: SelectedView) : ScheduleAction()
    }
}
