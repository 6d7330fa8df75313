package app.store

import architecture.ExceptionHandler
import com.allevan.event.scheduleItem.viewmodel.ScheduleAction
import com.allevan.event.scheduleItem.viewmodel.ScheduleReducer
import com.allevan.event.scheduleItem.viewmodel.ScheduleState
import kotlinx.coroutines.CoroutineScope
import storefactory.StoreFactory

/**
 * The schedule screen's store: it reduces the screen's actions one at a time on [scope] with the
 * schedule's reducer; [refresh] loads the items again.
 */
class Store(
    reducer: ScheduleReducer,
    exceptionHandler: ExceptionHandler,
    scope: CoroutineScope,
) : ActionStore<ScheduleState, ScheduleAction> by StoreFactory.create(ScheduleState(), reducer, exceptionHandler, scope) {

    fun refresh() = dispatch(ScheduleAction.LoadItems)
}
