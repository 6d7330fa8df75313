/*
 * For each EventDatabase received, fetches the given ids through syncDao.findByIds, keeps only
 * ScheduleItem results and emits them to the wrapped collector as TimedScheduleItem.
 */
package app.schedule.data

import com.allevan.event.dao.EventDatabase
import com.allevan.event.data.TimedScheduleItem
import entities.ScheduleItem
import kotlinx.coroutines.flow.FlowCollector
import mapping.toTimedScheduleItem

class TimedScheduleIdsFlow(
    private val upstream: FlowCollector<List<TimedScheduleItem>>,
    private val scheduleItemIds: List<Long>
) : FlowCollector<EventDatabase> {
    override suspend fun emit(value: EventDatabase) {
        upstream.emit(
            value.syncDao
                .findByIds(scheduleItemIds).filterIsInstance<ScheduleItem>()
                .map(ScheduleItem::toTimedScheduleItem)
        )
    }
}
