package nodes

import app.conditions.JsonConditionNode
import conditions.ConditionParameter
import kotlinx.coroutines.flow.Flow
import kotlinx.serialization.json.JsonElement

/**
 * A condition that reads its parameters: [parse] decodes them from the condition's JSON, [matches]
 * and [observeMatches] check them once or as a flow. [D] is the data that the parameters carry;
 * a condition whose parameters are their own data names its parameter type twice.
 */
abstract class DataConditionNode<P : ConditionParameter<*>, D> : JsonConditionNode<P>(0) {
    abstract fun parse(conditionParameters: JsonElement): P

    abstract fun matches(parameter: P): Boolean

    abstract fun observeMatches(parameter: P): Flow<Boolean>

    override fun parseValue(element: JsonElement): P = parse(element)

    override fun matchesValue(value: P): Boolean = matches(value)

    override fun observeValue(value: P): Flow<*> = observeMatches(value)
}
