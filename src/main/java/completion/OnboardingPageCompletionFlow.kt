package completion

import com.allevan.interfacekit.onboarding.pages.OnboardingPageCompletionCondition
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

/**
 * Maps each set of completed page ids emitted by [sourceFlow] to whether the page of
 * [completedFlowParam] is as completed as it asks.
 */
class OnboardingPageCompletionFlow(
    private val sourceFlow: Flow<Set<String>>,
    private val condition: OnboardingPageCompletionCondition,
    private val completedFlowParam: OnboardingPageCompletionCondition.OnboardingPageCompletionConditionData,
) : Flow<Boolean> {
    override suspend fun collect(collector: FlowCollector<Boolean>) = sourceFlow.collect {
        collector.emit(it.contains(completedFlowParam.pageId) == completedFlowParam.completed)
    }
}
