package com.allevan.event.timeSlot

import serializers.ZonedDateTimeSerializer
import java.time.ZonedDateTime
import kotlinx.serialization.Serializable

/**
 * A time window of a schedule item.
 *
 * @property dayOfEvent The date that particular **time slot** occurs on
 * @property startDate The date/time that particular **time slot** starts at
 * @property endDate The time the **event** occurrence is scheduled to end
 */
@Serializable
public data class TimeSlot(
    public val id: Long,
    public val scheduleItemId: Long,
    @Serializable(with = ZonedDateTimeSerializer::class)
    public val dayOfEvent: ZonedDateTime,
    @Serializable(with = ZonedDateTimeSerializer::class)
    public val startDate: ZonedDateTime? = null,
    @Serializable(with = ZonedDateTimeSerializer::class)
    public val endDate: ZonedDateTime? = null,
) : Comparable<TimeSlot> {
    // Slots without a start or end date sort before those that have one on this side,
    // and after on the other side.
    override fun compareTo(other: TimeSlot): Int {
        // ZonedDateTime.compareTo orders by instant, then local date-time, then zone, so the same
        // instant in two different zones is not a tie here.
        val compareDayOfEvent = dayOfEvent.compareTo(other.dayOfEvent)
        return if (compareDayOfEvent == 0) {
            val thisStartDate = startDate
            val otherStartDate = other.startDate
            if (thisStartDate != null) {
                if (otherStartDate != null) {
                    val compareStartDate = thisStartDate.compareTo(otherStartDate)
                    if (compareStartDate == 0) {
                        val thisEndDate = endDate
                        val otherEndDate = other.endDate
                        // The end date is only consulted when both start dates are present and
                        // equal.
                        if (thisEndDate == null) {
                            if (otherEndDate == null) 0 else -1
                        } else if (otherEndDate != null) {
                            // With the same day and start, ends of 10:00 and 11:00 give a negative
                            // result, so the shorter slot comes first.
                            thisEndDate.compareTo(otherEndDate)
                        } else {
                            1
                        }
                    } else {
                        compareStartDate
                    }
                } else {
                    1
                }
            } else {
                if (otherStartDate == null) 0 else -1
            }
        } else {
            compareDayOfEvent
        }
    }
}
