package app.list.favorites

import com.allevan.interfacekit.list.viewmodel.ListState
import kotlinx.coroutines.flow.FlowCollector

// Forwards the content of each emitted list state to the downstream collector.
class StateMapper<T>(
    private val delegate: FlowCollector<Any?>
) : FlowCollector<T> {
    override suspend fun emit(value: T) {
        // Any emitted value that is not a ListState throws ClassCastException here.
        val state = value as ListState
        val saved = state.content
        delegate.emit(saved)
    }
}
