/*
 * Checks whether a condition's location id is among the ids held by a MyScheduleFilter. parseValue
 * first decodes JSON condition parameters into MyLocationData, using the Json instance from the
 * service container. That result then goes to matchesValue for a one-off check, or to observeValue
 * for a stream that follows changes to the filter. Both checks cast the parameter to
 * MyLocationData, so they need parseValue's output.
 */
package com.allevan.maps.common

import com.allevan.core.conditions.ConditionInfo
import conditions.ConditionParameter
import app.conditions.JsonConditionNode
import container.DefaultServiceContainer
import injection.Parameters
import app.util.unwrap
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map
import kotlinx.serialization.KSerializer
import kotlinx.serialization.Serializable
import kotlinx.serialization.SerializationException
import kotlinx.serialization.json.Json
import kotlinx.serialization.json.JsonElement
import app.di.locator.ServiceLocator
import app.log.logError
import schedule.MyScheduleFilter

/**
 * If the location is bookmarked or not.
 */
class IsInMyLocationsCondition(private val locationIds: MyScheduleFilter<String>) :
    JsonConditionNode<ConditionParameter<*>>(0) {

    @Serializable
    data class MyLocationData(
        val locationId: String,
    ) : ConditionParameter<MyLocationData> {
        override fun serializer(): KSerializer<MyLocationData> = Companion.serializer()
    }

    /**
     * Any other ConditionParameter type fails here with a ClassCastException.
     */
    override fun matchesValue(parameter: ConditionParameter<*>): Boolean =
        locationIds.contains((parameter as MyLocationData).locationId)

    override fun observeValue(parameter: ConditionParameter<*>): Flow<Boolean> {
        val data = parameter as MyLocationData
        // Membership is recomputed on every emission of the filter's id collection, so the flow
        // emits false whenever the id is absent from it.
        return locationIds.observe().map { ids -> data.locationId in ids }
    }

    override fun parseValue(conditionParameters: JsonElement): ConditionParameter<*> {
        val companion = ConditionParameter.Companion
        val container = ServiceLocator.container()
        // Resolve the shared Json instance from the service container
        val json = unwrap(
            (container as DefaultServiceContainer).get(Json::class, Unit, Parameters())
        ) as Json
        return try {
            json.decodeFromJsonElement(MyLocationData.serializer(), conditionParameters)
        } catch (e: SerializationException) {
            (ServiceLocator.container() as DefaultServiceContainer).logger.logError(
                "JsonElement decoding of ${companion.javaClass} went wrong: ${e.message}"
            )
            // The exception is rethrown after logging, so the caller still sees the decoding
            // failure.
            throw e
        }
    }

    companion object {
        /**
         * Fixed key identifying this condition type.
         */
        val key: ConditionInfo.Key = ConditionInfo.Key("Map.IsInMyLocations")
    }
}
