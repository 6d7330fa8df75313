package com.allevan.event.recipe

import kotlinx.serialization.Serializable

/**
 * The event's configuration in the content: the reminders of the user's schedule items.
 */
@Serializable
data class EventConfiguration(
    @JvmField val reminders: Reminders? = null,
) {
    /**
     * [featureId] names the feature that lets the user pick the lead time; [timeIntervals] are
     * the lead times offered, each with its title (a localization key whose text may hold "%@" for
     * the item's name).
     */
    @Serializable
    data class Reminders(
        @JvmField val featureId: String? = null,
        val timeIntervals: List<TimeInterval>? = null,
    )

    @Serializable
    data class TimeInterval(
        val minutes: Int,
        val title: String,
    )
}
