/*
 * A JSON condition node whose result is true when "is the notification permission authorized"
 * equals the parameter's authorized flag. Parameters are typed as ConditionParameter, but
 * parseValue only produces NotificationPermissionConditionData, and both matchesValue and
 * observeValue cast to that type. The current state comes from the permission service, and its
 * observed stream is wrapped in a ConditionCollector.
 */
package com.allevan.core.permissions.notification.conditions

import app.condition.adapter.ConditionCollector
import app.conditions.JsonConditionNode
import app.di.binding.BindingParams
import app.di.locator.ServiceLocator
import app.log.logError
import app.notificationservice.NotificationPermissionService
import app.permission.AuthorizationStatus
import app.util.unwrap
import com.allevan.core.conditions.ConditionInfo
import conditions.ConditionParameter
import kotlinx.coroutines.flow.Flow
import kotlinx.serialization.KSerializer
import kotlinx.serialization.Serializable
import kotlinx.serialization.SerializationException
import kotlinx.serialization.json.Json
import kotlinx.serialization.json.JsonElement

/**
 * Holds when the notification permission is granted ({"authorized": true}) or when it is not
 * ({"authorized": false}), and follows the permission as it changes.
 */
class NotificationPermissionCondition(
    private val service: NotificationPermissionService,
) : JsonConditionNode<ConditionParameter<*>>(0) {
    /**
     * A parameter of any other ConditionParameter type fails this cast with ClassCastException.
     */
    override fun matchesValue(parameter: ConditionParameter<*>): Boolean =
        (parameter as NotificationPermissionConditionData).evaluate(service.permissionState)

    override fun observeValue(parameter: ConditionParameter<*>): Flow<Boolean?> {
        @Suppress("UNCHECKED_CAST")
        return ConditionCollector(service.observePermissionState(), parameter as NotificationPermissionConditionData, 1) as Flow<Boolean?>
    }

    override fun parseValue(conditionParameters: JsonElement): ConditionParameter<*> {
        val json = unwrap(ServiceLocator.container().resolve(Json::class, Unit, BindingParams())) as Json
        return try {
            // Decodes {"authorized": true} or {"authorized": false}; any other shape throws a
            // SerializationException, which is logged and rethrown.
            json.decodeFromJsonElement(NotificationPermissionConditionData.serializer(), conditionParameters)
        } catch (e: SerializationException) {
            ServiceLocator.container().logger.logError("JsonElement decoding of ${ConditionParameter.Companion.javaClass} went wrong: ${e.message}")
            throw e
        }
    }

    @Serializable
    data class NotificationPermissionConditionData(
        val authorized: Boolean,
    ) : ConditionParameter<NotificationPermissionConditionData> {
        override fun serializer(): KSerializer<NotificationPermissionConditionData> = Companion.serializer()

        /**
         * Example: with state Authorized and authorized=false, true == false gives false. With any
         * other status and authorized=false, false == false gives true.
         */
        fun evaluate(state: AuthorizationStatus): Boolean = (state == AuthorizationStatus.Authorized) == authorized
    }

    companion object {
        @JvmField
        val KEY: ConditionInfo.Key = ConditionInfo.Key("Core.Permissions.Notification")
    }
}
