/*
 * Sits between an upstream flow and a downstream collector, forwarding one mapped value per
 * emission.
 */
package app.schedule2

import com.allevan.event.scheduleItem.viewmodel.ScheduleAction
import com.allevan.event.scheduleItem.viewmodel.ScheduleState
import com.allevan.interfacekit.topbar.TopBarState
import kotlinx.coroutines.flow.FlowCollector

// Passes the top bar state of each schedule state downstream
class ScheduleSetupMapper<T>(val downstream: FlowCollector<Any?>) : FlowCollector<Any?> {

    override suspend fun emit(value: Any?) {
        // Any value that is not a ScheduleState makes this cast throw ClassCastException out of
        // emit.
        val topBarState: TopBarState<ScheduleAction> = (value as ScheduleState).header.topBarState
        downstream.emit(topBarState)
    }
}
