/*
 * Wraps an upstream Flow so that each value it emits is cast to a list and checked with a
 * CanRequestAppReviewCondition, emitting the Boolean result downstream. collect builds a fresh
 * adapter collector around the downstream one, so each collection runs the upstream flow again, in
 * its emission order.
 */
package appreview.flow

import com.allevan.interfacekit.appreview.conditions.CanRequestAppReviewCondition
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

/**
 * Maps each list emitted by [flow] to whether an app review can be requested for [requestData].
 */
class CanRequestAppReviewFlow(
    private val flow: Flow<Any?>,
    private val condition: CanRequestAppReviewCondition,
    private val requestData: CanRequestAppReviewCondition.AppReviewRequestData
) : Flow<Boolean> {

    private class AppReviewFlowCollector(
        private val collector: FlowCollector<Boolean>,
        private val condition: CanRequestAppReviewCondition,
        private val requestData: CanRequestAppReviewCondition.AppReviewRequestData
    ) : FlowCollector<Any?> {

        override suspend fun emit(value: Any?) {
            // The cast is unchecked. A null or non-list value throws ClassCastException and ends
            // the collection.
            val list = value as List<*>
            collector.emit(
                condition.check(requestData, list)
            )
        }
    }

    /**
     * Each collect call starts a new collection of the upstream flow.
     */
    override suspend fun collect(collector: FlowCollector<Boolean>) = flow.collect(
        AppReviewFlowCollector(collector, condition, requestData)
    )
}
