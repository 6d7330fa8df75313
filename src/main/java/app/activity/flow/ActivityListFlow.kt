/*
 * Turns each value from an upstream flow into the full list of activities. Every upstream value is
 * cast to EventDatabase, all its stage rows are read and mapped to ActivityModel, and the list is
 * emitted. Each collect call wraps the downstream collector in a new ActivityListCollector.
 */
package app.activity.flow

import com.allevan.event.dao.EventDatabase
import core.ActivityModel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import mapping.toModel

class ActivityListFlow(private val localActivityFlow:Flow<Any?>): Flow<List<ActivityModel>> {

    override suspend fun collect(collector: FlowCollector<List<ActivityModel>>) {
        localActivityFlow.collect(ActivityListCollector(collector))
    }


    private class ActivityListCollector<T>(
        private val downstreamCollector: FlowCollector<List<ActivityModel>>
    ) : FlowCollector<T> {

        override suspend fun emit(value: T) {
            // Any upstream value that is not an EventDatabase, null included, fails this cast and
            // stops collection.
            val eventDatabase = value as EventDatabase
            // The whole table is read again on every upstream value; an empty table produces an
            // empty list.
            val activityEntities = eventDatabase.stageDao.all

            val activityList = activityEntities.map{
                it.toModel()
            }

            downstreamCollector.emit(activityList)
        }

    }
}
