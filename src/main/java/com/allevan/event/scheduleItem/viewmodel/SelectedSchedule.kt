package com.allevan.event.scheduleItem.viewmodel

import kotlinx.serialization.Serializable

/**
 * The schedule's own filters the user can turn on: only the items of the user's schedule, only
 * the items tagged with one of the user's interests.
 */
@Serializable
enum class SelectedSchedule {
    MySchedule,
    MyInterests,
}
