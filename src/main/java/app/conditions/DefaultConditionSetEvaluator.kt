package app.conditions

import app.conditions.parser.ConditionParser
import app.log.logError
import com.allevan.core.conditions.ConditionInfo
import com.allevan.core.conditions.ConditionSet
import geofence.GeofenceLogger
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.flowOf
import kotlinx.serialization.json.JsonElement
import kotlinx.serialization.json.JsonNull

/**
 * Evaluates a condition set: its predicate names the conditions of the set by id, and each
 * condition is built by [resolver] from its key and checked against its params. A condition that
 * is not bound, or that fails while it is checked, counts as its fallback. [state] is the metadata
 * that metadata query conditions read.
 */
class DefaultConditionSetEvaluator(
    private val parser: ConditionParser,
    private val resolver: ConditionFactory,
    private val logger: GeofenceLogger,
) : ConditionSetEvaluator {
    private val state: MutableStateFlow<JsonElement> = MutableStateFlow(JsonNull)

    override fun getState(): MutableStateFlow<JsonElement> = state

    override fun isSatisfied(conditionSet: ConditionSet): Boolean {
        val values = LinkedHashMap<String, Function0<Boolean>>()
        for ((id, info) in conditionSet.conditions) values[id] = { matches(info) }
        return parser.parse(conditionSet.predicate).evaluate(values)
    }

    @Suppress("UNCHECKED_CAST")
    override fun observeSatisfied(conditionSet: ConditionSet): Flow<Boolean> {
        val flows = LinkedHashMap<String, Flow<Boolean>>()
        for ((id, info) in conditionSet.conditions) flows[id] = observe(info)
        return parser.parse(conditionSet.predicate).toExpression(flows) as Flow<Boolean>
    }

    private fun matches(info: ConditionInfo): Boolean {
        val condition = resolver.createCondition(info.key, state) ?: return info.fallback
        return try {
            condition.matches(info.params)
        } catch (e: Exception) {
            logger.logError("Condition ${info.key} failed: ${e.message}", e)
            info.fallback
        }
    }

    private fun observe(info: ConditionInfo): Flow<Boolean> {
        val condition = resolver.createCondition(info.key, state) ?: return flowOf(info.fallback)
        val flow = try {
            condition.observe(info.params)
        } catch (e: Exception) {
            logger.logError("Condition ${info.key} failed: ${e.message}", e)
            return flowOf(info.fallback)
        }
        return flow.catch { e ->
            logger.logError("Condition ${info.key} failed: ${e.message}", e)
            emit(info.fallback)
        }
    }
}
