package app.schedule2

import com.allevan.event.scheduleItem.viewmodel.ScheduleState
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

/**
 * This flow is used for knowing the interests of the schedule state.
 *
 * It doesn't retain anything, it just maps each state to its interests.
 */
internal class InterestsFlow(
    private val upstream: Flow<ScheduleState>
) : Flow<Set<Interest>?> {

    /**
     * Collecting subscribes to upstream again each time; there is no caching between collectors.
     */
    override suspend fun collect(collector: FlowCollector<Set<Interest>?>) {
        upstream.collect(InterestsCollector(collector))
    }

    private class InterestsCollector(
        private val downstream: FlowCollector<Set<Interest>?>
    ) : FlowCollector<ScheduleState> {

        override suspend fun emit(value: ScheduleState) {
            // A null set is passed through as is. The same set is forwarded again on each new
            // state.
            downstream.emit(value.interests)
        }
    }
}
