/*
 * For each EventDatabase received, passes tags to syncDao.findByRange, keeps the ScheduleItem
 * results, maps them to TimedScheduleItem and emits that list to the wrapped collector.
 */
package app.schedule.data

import com.allevan.event.dao.EventDatabase
import com.allevan.event.data.TimedScheduleItem
import entities.ScheduleItem
import i2.a_2
import kotlinx.coroutines.flow.FlowCollector
import mapping.toTimedScheduleItem

class TimedScheduleTagsFlow(
    private val upstream: FlowCollector<List<TimedScheduleItem>>,
    private val tags: a_2
) : FlowCollector<EventDatabase> {
    override suspend fun emit(value: EventDatabase) {
        upstream.emit(
            value.syncDao
                .findByRange(tags).filterIsInstance<ScheduleItem>()
                .map(ScheduleItem::toTimedScheduleItem)
        )
    }
}
