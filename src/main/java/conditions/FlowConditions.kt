package conditions

import app.conditions.ConditionSetEvaluator
import metadata.ConditionalFlowItem

/**
 * The items whose conditions hold now; an item without conditions always does.
 */
fun <T : ConditionalFlowItem> List<T>.filterByConditions(evaluator: ConditionSetEvaluator): List<T> =
    filter { item -> item.flowConditions()?.let { evaluator.isSatisfied(it) } ?: true }
