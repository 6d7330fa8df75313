package completion

import com.allevan.interfacekit.onboarding.pages.SinceLastPageCompletionCondition
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

/**
 * Maps each map of page completion dates emitted by [upstream] to whether the page of [data] is
 * due again.
 */
class PageCompletionFlow(
    private val upstream: Flow<Map<String, Long>>,
    private val condition: SinceLastPageCompletionCondition,
    private val data: SinceLastPageCompletionCondition.SinceLastPageCompletionConditionData,
) : Flow<Boolean> {
    override suspend fun collect(collector: FlowCollector<Boolean>) = upstream.collect {
        collector.emit(SinceLastPageCompletionCondition.isDue(it, data))
    }
}
