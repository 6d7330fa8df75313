package com.allevan.event.timeSlot.content

import kotlinx.serialization.Serializable
import kotlinx.serialization.SerialName

/**
 * Serialized form of a time slot whose dates are kept as text.
 *
 * @property dayOfEventText The date that particular **time slot** occurs on
 * @property startDateText The date/time that particular **time slot** starts at
 * @property endDateText The time the **event** occurrence is scheduled to end
 */
@Serializable
internal data class ContentTimeSlot(
    val id: Long,
    val scheduleItemId: Long,
    @SerialName("dayOfEvent") val dayOfEventText: String,
    @SerialName("startDate") val startDateText: String? = null,
    @SerialName("endDate") val endDateText: String? = null,
)
