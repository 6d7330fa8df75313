package app.condition.adapter

import com.allevan.event.performers.conditions.IsInMyPerformersCondition
import kotlinx.coroutines.flow.FlowCollector

/**
 * Each upstream value must be the set of the user's performer ids; each one emits whether it holds
 * the performer of [data].
 */
class PerformersFlowCollector<T>(
    private val downstreamCollector: FlowCollector<Boolean>,
    private val data: IsInMyPerformersCondition.MyPerformersData
) : FlowCollector<T> {

    override suspend fun emit(value: T) {
        downstreamCollector.emit((value as Set<*>).contains(data.performerId))
    }
}
