package com.allevan.event.scheduleItem.ui

import com.allevan.event.timeSlot.TimeSlot

/**
 * A schedule item as a detail screen lists it: one time slot of the item, its stage's name and
 * whether the item is in the user's schedule; the default name and the details flag are the
 * screen's.
 */
data class ScheduleItemViewData(
    val id: Long,
    val title: String,
    val defaultName: String,
    val timeSlot: TimeSlot,
    val stageName: String?,
    val isInMySchedule: Boolean,
    val showDetails: Boolean,
)
