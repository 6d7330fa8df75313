package metadata

import com.allevan.core.conditions.ConditionSet

/**
 * An item of a flow that is shown only while its conditions hold; null means it always is.
 */
interface ConditionalFlowItem {
    fun flowConditions(): ConditionSet?
}
