/*
 * For each EventDatabase received, looks up schedule items by performer name through
 * syncDao.findByKey and emits the ScheduleItem results, mapped to TimedScheduleItem, to the
 * wrapped collector.
 */
package app.schedule.data

import com.allevan.event.dao.EventDatabase
import com.allevan.event.data.TimedScheduleItem
import entities.ScheduleItem
import kotlinx.coroutines.flow.FlowCollector
import mapping.toTimedScheduleItem

class TimedSchedulePerformerFlow(
    private val upstream: FlowCollector<List<TimedScheduleItem>>,
    private val performerName: String
) : FlowCollector<EventDatabase> {
    override suspend fun emit(value: EventDatabase) {
        upstream.emit(
            value.syncDao
                .findByKey("%\"$performerName\"%").filterIsInstance<ScheduleItem>()
                .map(ScheduleItem::toTimedScheduleItem)
        )
    }
}
