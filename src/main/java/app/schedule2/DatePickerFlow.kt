package app.schedule2

import com.allevan.event.scheduleItem.viewmodel.ScheduleState
import com.allevan.event.scheduleItem.viewmodel.ViewState
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

/**
 * This flow is used for knowing the date picker.
 *
 * It effectively doesn't retain anything. just map the state values.
 */
internal class DatePickerFlow(
    private val upstream: Flow<ScheduleState>
) : Flow<ViewState.DatePickerState> {

    /**
     * Each collect starts a new collection of upstream, so every collector gets its own
     * subscription and nothing is shared.
     */
    override suspend fun collect(collector: FlowCollector<ViewState.DatePickerState>) {
        upstream.collect(DatePickerCollector(collector))
    }

    private class DatePickerCollector(
        private val downstream: FlowCollector<ViewState.DatePickerState>
    ) : FlowCollector<ScheduleState> {

        override suspend fun emit(value: ScheduleState) {
            // Every state is forwarded, even when the date picker is unchanged.
            downstream.emit(value.viewState.datePicker)
        }

    }
}
