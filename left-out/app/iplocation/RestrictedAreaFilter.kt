package app.iplocation

import kotlinx.coroutines.flow.FlowCollector

/**
 * Passes on only values that are `true`.
 */
class RestrictedAreaFilter<T>(
    private val upstream: FlowCollector<T>
) : FlowCollector<T> {

    override suspend fun emit(value: T) {
        // Any non-Boolean value throws ClassCastException here; false values are dropped.
        if (value as Boolean) {
            upstream.emit(value)
        }
    }
}
