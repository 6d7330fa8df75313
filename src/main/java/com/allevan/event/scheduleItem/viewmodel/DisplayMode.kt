package com.allevan.event.scheduleItem.viewmodel

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * How the date picker offers the event's days: one day at a time (daily), or the days of a month
 * (monthly).
 */
@Serializable
enum class DisplayMode {
    @SerialName("daily") DAILY,
    @SerialName("monthly") MONTHLY,
}
