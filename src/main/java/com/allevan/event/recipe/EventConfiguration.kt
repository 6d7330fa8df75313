package com.allevan.event.recipe

import com.allevan.core.automation.AutomationInfo
import kotlinx.serialization.Serializable

/**
 * The event's configuration in the content: the reminders of the user's schedule items and the
 * automations its features run.
 */
@Serializable
data class EventConfiguration(
    @JvmField val reminders: Reminders? = null,
    val features: Features? = null,
) {
    /** [automations]: the automations set up, each by its key and parameters. */
    @Serializable
    data class Features(
        val automations: List<AutomationInfo>? = null,
    )

    /**
     * [featureId] names the feature that lets the user pick the lead time; [timeIntervals] are
     * the lead times offered, each with its title (a localization key whose text may hold "%@" for
     * the item's name); [defaultInterval] is the lead time the picker offers checked before the
     * user picks one.
     */
    @Serializable
    data class Reminders(
        @JvmField val featureId: String? = null,
        val timeIntervals: List<TimeInterval>? = null,
        val defaultInterval: Int? = null,
    )

    @Serializable
    data class TimeInterval(
        val minutes: Int,
        val title: String,
    )
}
