package background

import app.schedule.data.TimedScheduleIdsFlow
import com.allevan.event.dao.EventDatabase
import com.allevan.event.data.TimedScheduleItem
import com.allevan.event.timeSlot.TimeSlot
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

/**
 * The first time slot of the schedule item [scheduleItemId] in each event database [upstream]
 * publishes; a database without the item emits nothing.
 */
class TimedFlow(
    private val upstream: Flow<*>,
    private val scheduleItemId: Long
) : Flow<TimeSlot> {

    @Suppress("UNCHECKED_CAST")
    override suspend fun collect(collector: FlowCollector<TimeSlot>) {
        (upstream as Flow<EventDatabase>).collect(TimedScheduleIdsFlow(FlowCollector<List<TimedScheduleItem>> { items ->
            items.minOfOrNull { it.timeSlot }?.let { collector.emit(it) }
        }, listOf(scheduleItemId)))
    }
}
