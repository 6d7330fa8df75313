/*
 * Turns each EventDatabase that the upstream flow emits into the schedule items found by
 * syncDao.findByTime for one activity id, mapped to TimedScheduleItem. collect wraps every
 * downstream collector in the nested collector, so the query runs again for each upstream
 * emission, inside the collecting coroutine.
 */
package app.schedule.data

import com.allevan.event.dao.EventDatabase
import com.allevan.event.data.TimedScheduleItem
import entities.ScheduleItem
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import mapping.toTimedScheduleItem

class TimedScheduleActivityFlow(
    private val upstream: Flow<EventDatabase>,
    private val activityId: Long
) : Flow<List<TimedScheduleItem>> {
    override suspend fun collect(collector: FlowCollector<List<TimedScheduleItem>>) {
        upstream.collect(TimedScheduleActivityCollector(collector, activityId))
    }

    class TimedScheduleActivityCollector(
        private val collector: FlowCollector<List<TimedScheduleItem>>,
        private val activityId: Long
    ) : FlowCollector<EventDatabase> {
        override suspend fun emit(value: EventDatabase) {
            collector.emit(
                value.syncDao
                    .findByTime(activityId).filterIsInstance<ScheduleItem>()
                    .map(ScheduleItem::toTimedScheduleItem)
            )
        }
    }
}
