/*
 * Turns each value from an upstream flow into the activity with one fixed id, or null. Every
 * upstream value is cast to EventDatabase and its stage table is queried by that id. Each call to
 * collect wraps the downstream collector in a new ActivityByIdCollector, so lookups happen only
 * while collection runs.
 */
package app.activity.flow

import com.allevan.event.dao.EventDatabase
import core.ActivityModel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import mapping.toModel

class ActivityByIdFlow(private val localActivityFlow:Flow<Any?>, private val activityId:Long): Flow<ActivityModel?> {

    override suspend fun collect(collector: FlowCollector<ActivityModel?>) {
        localActivityFlow.collect(ActivityByIdCollector(collector, activityId))
    }


    private class ActivityByIdCollector<T>(
        private val downstreamCollector: FlowCollector<ActivityModel?>,
        private val activityId : Long
    ) : FlowCollector<T> {
        override suspend fun emit(value: T) {
            // Every upstream value must be an EventDatabase; any other value, null included, fails
            // this cast and ends collection with an exception.
            val eventDatabase = value as EventDatabase
            val activityEntity = eventDatabase.stageDao.getById(this.activityId)
            val activity = activityEntity?.toModel()

            // When no stage row has this id, null is emitted instead of the value being skipped.
            downstreamCollector.emit(activity)
        }
    }
}
