/*
 * Checks whether a configured carrier name appears in a condition parameter's carrier list.
 * Parameters start as JSON: parseValue decodes them into CarrierData using the Json instance from
 * the service container. matchesValue and observeValue then cast the parameter back to
 * CarrierData, so they expect that type.
 */
package com.allevan.core.conditions

import app.di.binding.BindingParams
import container.ServiceRegistry
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flowOf
import kotlinx.serialization.KSerializer
import kotlinx.serialization.SerializationException
import kotlinx.serialization.json.Json
import kotlinx.serialization.json.JsonElement
import geofence.GeofenceLogger as Logger2
import app.log.logError
import app.conditions.JsonConditionNode
import conditions.ConditionParameter
import app.util.unwrap
import services.CoreServices

class CarrierCondition(
    val carrier: String,
) : JsonConditionNode<ConditionParameter<*>>(0) {
    /**
     * A parameter of any other type throws ClassCastException. Matching is exact list membership,
     * so carriers ["A","B"] with carrier "B" gives true, but "b" gives false.
     */
    override fun matchesValue(parameter: ConditionParameter<*>): Boolean =
        (parameter as CarrierData).carriers.contains(carrier)

    /**
     * flowOf emits this one Boolean and then completes.
     */
    override fun observeValue(parameter: ConditionParameter<*>): Flow<*> =
        flowOf((parameter as CarrierData).carriers.contains(carrier))

    override fun parseValue(conditionParameters: JsonElement): ConditionParameter<*> {
        val companion = ConditionParameter.Companion
        // The shared Json instance comes from the service container
        val json = unwrap(
            (CoreServices.container() as ServiceRegistry).resolve(Json::class, Unit, BindingParams()),
        ) as Json
        return try {
            json.decodeFromJsonElement(CarrierData.Companion.serializer(), conditionParameters)
        } catch (e: SerializationException) {
            val logger: Logger2 = (CoreServices.container() as ServiceRegistry).logger
            logger.logError("JsonElement decoding of ${companion.javaClass} went wrong: ${e.message}")
            throw e
        }
    }

    @kotlinx.serialization.Serializable
    data class CarrierData(
        val carriers: List<String>,
    ) : ConditionParameter<CarrierData> {
        override fun serializer(): KSerializer<CarrierData> = Companion.serializer()
    }

    companion object {
        @JvmField
        val KEY: ConditionInfo.Key = ConditionInfo.Key("Core.Carrier")
    }
}
