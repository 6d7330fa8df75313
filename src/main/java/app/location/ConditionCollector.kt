package app.location

import com.allevan.core.location.conditions.LocationPermissionsCondition
import kotlinx.coroutines.flow.FlowCollector

/**
 * Each upstream value must be the app's location permission status; each one emits whether it is
 * the status that [data] asks for.
 */
class ConditionCollector<T>(
    private val downstreamCollector: FlowCollector<Boolean>,
    private val data: LocationPermissionsCondition.LocationPermissionsConditionData,
) : FlowCollector<T> {

    override suspend fun emit(value: T) {
        downstreamCollector.emit(value == data.status)
    }
}
