package app.onboarding3

import com.allevan.pelvalia.registration.PelvaliaRegisteredCondition
import kotlinx.coroutines.flow.FlowCollector

/**
 * Each upstream value must be the stored registration flag; each one emits whether it is the flag
 * that [data] asks for.
 */
internal class RegisteredConditionCollector<T>(
    private val downstreamCollector: FlowCollector<Boolean>,
    private val data: PelvaliaRegisteredCondition.PelvaliaRegisteredConditionData
) : FlowCollector<T> {

    override suspend fun emit(value: T) {
        downstreamCollector.emit(data.isRegistered == value)
    }
}
