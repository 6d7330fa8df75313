package app.timeslot

import com.allevan.event.timeSlot.TimeSlot
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.mapNotNull
import schedule.item.flow.ScheduleRepository

/** The time slots of the event's schedule items, from the schedule [repository]. */
class TimeSlotRepository(private val repository: ScheduleRepository) {
    /** The first time slot of the schedule item [scheduleItemId], with each database that has one. */
    fun observeTimeSlot(scheduleItemId: Long): Flow<TimeSlot> =
        repository.getTimedScheduleItems(listOf(scheduleItemId)).mapNotNull { slots -> slots.minOfOrNull { it.timeSlot } }
}
