/*
 * A JSON condition node that holds while the location service's current permission status equals
 * the status in its parameters. matchesValue compares once against the service's status.
 * observeValue wraps the service's permission-state stream in a ConditionRunner so the result
 * follows changes. parseValue decodes the parameters with the Json resolved from the service
 * locator.
 */
package com.allevan.core.location.conditions

import app.conditions.JsonConditionNode
import app.location.ConditionRunner
import app.di.binding.BindingParams
import app.di.locator.ServiceLocator
import app.location3.LocationService
import app.log.logError
import app.permission.LocationPermissionStatus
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
 * Holds while the app's location permission is the one asked for ({"status": "WhenInUse"}), and
 * follows the permission as the location service refreshes it.
 */
class LocationPermissionsCondition(
    private val service: LocationService,
) : JsonConditionNode<LocationPermissionsCondition.LocationPermissionsConditionData>(0) {
    override fun matchesValue(parameter: LocationPermissionsConditionData): Boolean =
        parameter.status == service.permissionStatus

    @Suppress("UNCHECKED_CAST")
    override fun observeValue(parameter: LocationPermissionsConditionData): Flow<Boolean> =
        ConditionRunner(0, service.observePermissionState, parameter) as Flow<Boolean>

    override fun parseValue(conditionParameters: JsonElement): LocationPermissionsConditionData {
        // Json is resolved from the service locator on every parse rather than passed to the
        // constructor.
        val json = unwrap(ServiceLocator.container().resolve(Json::class, Unit, BindingParams())) as Json
        return try {
            json.decodeFromJsonElement(LocationPermissionsConditionData.serializer(), conditionParameters)
        } catch (e: SerializationException) {
            ServiceLocator.container().logger.logError("JsonElement decoding of ${ConditionParameter.Companion.javaClass} went wrong: ${e.message}")
            // After logging, the error is rethrown so that the caller still sees the parse
            // failure.
            throw e
        }
    }

    @Serializable
    data class LocationPermissionsConditionData(
        val status: LocationPermissionStatus,
    ) : ConditionParameter<LocationPermissionsConditionData> {
        /**
         * Returns the generated serializer, so the parameter can be serialized through the
         * ConditionParameter interface.
         */
        override fun serializer(): KSerializer<LocationPermissionsConditionData> = Companion.serializer()
    }

    companion object {
        @JvmField
        val key: ConditionInfo.Key = ConditionInfo.Key("Core.Location.Permissions")
    }
}
