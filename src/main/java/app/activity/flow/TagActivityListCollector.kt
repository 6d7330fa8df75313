/*
 * Collector that answers each upstream value with the activities matching one TagFilter. The value
 * is cast to EventDatabase, queried through queryActivities, mapped to ActivityModel and emitted
 * downstream.
 */
package app.activity.flow

import com.allevan.event.dao.EventDatabase
import core.ActivityModel
import filter.TagFilter
import kotlinx.coroutines.flow.FlowCollector
import mapping.toModel

class TagActivityListCollector<T>(
    private val downstreamCollector: FlowCollector<List<ActivityModel>>,
    private val filter: TagFilter
) : FlowCollector<T> {

    override suspend fun emit(value: T) {
        // Any other value type fails this cast and throws out of emit.
        val eventDatabase = value as EventDatabase
        val activityEntities = eventDatabase.stageDao.queryActivities(filter)

        val activityList = activityEntities.map{
            it.toModel()
        }

        downstreamCollector.emit(activityList)
    }

}
