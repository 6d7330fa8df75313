package app.schedule2

import com.allevan.interfacekit.filtering.FilteringPredicate
import kotlinx.coroutines.flow.FlowCollector

// Turns each computed predicate into a plain change signal
class ScheduleSpecialMapper<T>(val downstream: FlowCollector<Any?>) : FlowCollector<Any?> {

    override suspend fun emit(value: Any?) {
        // This only checks the type: other values throw, and the predicate itself is discarded.
        value as FilteringPredicate.FilteringPredicateComputed
        downstream.emit(Unit)
    }
}
