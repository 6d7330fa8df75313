/*
 * Wraps each interest set from the upstream flow in a ScheduleAction.InterestsUpdated action and
 * passes it on, keeping no state between emissions.
 */
package app.schedule2

import com.allevan.event.scheduleItem.viewmodel.ScheduleAction
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

internal class InterestsUpdatedFlow(
    private val upstream: Flow<Set<Interest>>
) : Flow<ScheduleAction.InterestsUpdated> {

    override suspend fun collect(collector: FlowCollector<ScheduleAction.InterestsUpdated>) {
        // Collection is cold, so nothing runs until a collector subscribes, and each subscriber
        // starts its own upstream collection.
        upstream.collect(InterestsUpdatedCollector(collector))
    }

    private class InterestsUpdatedCollector(
        private val downstream: FlowCollector<ScheduleAction.InterestsUpdated>
    ) : FlowCollector<Set<Interest>> {
        override suspend fun emit(value: Set<Interest>) {
            downstream.emit(ScheduleAction.InterestsUpdated(value))
        }
    }
}
