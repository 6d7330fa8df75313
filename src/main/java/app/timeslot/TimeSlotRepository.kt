package app.timeslot

import background.TimedFlowSource
import com.allevan.event.timeSlot.TimeSlot
import kotlinx.coroutines.flow.Flow

/** The schedule items' time slots under the name the schedule item's detail gives them: [slots]' flows. */
class TimeSlotRepository(private val slots: TimedFlowSource) {
    /** The first time slot of the schedule item [scheduleItemId], with each database that has one. */
    @Suppress("UNCHECKED_CAST")
    fun observeTimeSlot(scheduleItemId: Long): Flow<TimeSlot> = slots.createFlow(scheduleItemId) as Flow<TimeSlot>
}
