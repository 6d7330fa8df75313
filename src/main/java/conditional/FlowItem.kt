package conditional

import com.allevan.core.conditions.ConditionSet
import metadata.ConditionalFlowItem

/**
 * An item shown while its [conditionSet] holds; without one it always is.
 */
interface FlowItem : ConditionalFlowItem {
    val conditionSet: ConditionSet?

    override fun flowConditions(): ConditionSet? = conditionSet
}
