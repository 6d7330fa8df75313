/*
 * Checks whether a performer id, given as a JSON condition parameter, is in a shared SetStore of
 * ids. parseValue first turns the JSON into MyPerformersData. matchesValue then answers once from
 * the store's current contents. observeValue instead hands the store's change stream and the
 * parameter to ConditionCollector to get a live Boolean flow. The store is only read here.
 */
package com.allevan.event.performers.conditions

import app.condition.adapter.ConditionCollector
import app.conditions.JsonConditionNode
import app.core.CoreServices
import app.log.logError
import app.util.get
import app.store.SetStore
import com.allevan.core.conditions.ConditionInfo
import conditions.ConditionParameter
import kotlinx.coroutines.flow.Flow
import kotlinx.serialization.KSerializer
import kotlinx.serialization.Serializable
import kotlinx.serialization.SerializationException
import kotlinx.serialization.json.Json
import kotlinx.serialization.json.JsonElement

class IsInMyPerformersCondition(val performerIds: SetStore<String>) : JsonConditionNode<IsInMyPerformersCondition.MyPerformersData>(0) {

    companion object {
        val conditionKey = ConditionInfo.Key("Event.IsInMyPerformers")
    }

    @Serializable
    data class MyPerformersData(val performerId: String) :
        ConditionParameter<MyPerformersData> {

        /**
         * Returns the generated serializer, so generic condition code can encode this parameter
         * without knowing its concrete type.
         */
        override fun serializer(): KSerializer<MyPerformersData> = Companion.serializer()
    }

    override fun matchesValue(parameter: MyPerformersData): Boolean =
        performerIds.contains(parameter.performerId)

    @Suppress("UNCHECKED_CAST")
    override fun observeValue(parameter: MyPerformersData): Flow<Boolean> =
        ConditionCollector(performerIds.observe(), parameter, 0) as Flow<Boolean>

    override fun parseValue(conditionParameters: JsonElement): MyPerformersData {
        val parameterCompanion = ConditionParameter
        val json = CoreServices.container().get<Json>()

        return try {
            json.decodeFromJsonElement(MyPerformersData.serializer(), conditionParameters)
        } catch (e: SerializationException) {
            CoreServices.container().logger.logError("JsonElement decoding of ${parameterCompanion.javaClass} went wrong: ${e.message}")
            throw e
        }
    }
}
