package app.condition.flow

import com.allevan.pelvalia.conditions.VirtualAccessCardCondition
import com.allevan.pelvalia.models.DispatchedPelvaliaState
import kotlinx.coroutines.flow.FlowCollector

/**
 * Each upstream value must be the attendee's DispatchedPelvaliaState; each one emits whether it
 * lists the virtual access card of [data].
 */
class VirtualAccessCardCollector<T>(
    private val downstreamCollector: FlowCollector<Boolean>,
    private val data: VirtualAccessCardCondition.VirtualAccessCardConditionData
) : FlowCollector<T> {

    override suspend fun emit(value: T) {
        downstreamCollector.emit(data.id in (value as DispatchedPelvaliaState).virtualAccessCards)
    }
}
