/*
 * Re-emits each upstream value as the result of conditionData.evaluate, turning a stream of
 * permission states into nullable Boolean values for downstream.
 */
package notification.flow

import com.allevan.core.permissions.notification.conditions.NotificationPermissionCondition.NotificationPermissionConditionData

import kotlinx.coroutines.flow.FlowCollector

import permission.PermissionState

class MappedFlowCollector<T>(
    val downstream: FlowCollector<Boolean?>,
    val conditionData: NotificationPermissionConditionData,
) : FlowCollector<T> {
    override suspend fun emit(value: T) {
        // The unchecked cast throws ClassCastException for any value that is not a non-null
        // PermissionState.
        downstream.emit(conditionData.evaluate(value as PermissionState))
    }
}
