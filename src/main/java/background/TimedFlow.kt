package background

import com.allevan.event.dao.EventDatabase
import com.allevan.event.timeSlot.TimeSlot
import entities.ScheduleItem
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import mapping.toTimedScheduleItem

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
        (upstream as Flow<EventDatabase>).collect { database ->
            database.syncDao.findByIds(listOf(scheduleItemId)).filterIsInstance<ScheduleItem>()
                .map(ScheduleItem::toTimedScheduleItem)
                .minOfOrNull { it.timeSlot }
                ?.let { collector.emit(it) }
        }
    }
}
