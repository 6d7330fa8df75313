/*
 * Decides whether a schedule item id taken from JSON condition parameters is among the ids held by
 * a MyScheduleFilter. parseValue decodes the JSON into MyScheduleData. matchesValue checks that id
 * once against the filter's current ids. observeValue emits a fresh Boolean each time the filter's
 * id collection changes.
 */
package com.allevan.event.scheduleItem.conditions

import com.allevan.core.conditions.ConditionInfo
import app.conditions.JsonConditionNode
import injection.Parameters
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map
import kotlinx.serialization.KSerializer
import kotlinx.serialization.Serializable
import kotlinx.serialization.SerializationException
import kotlinx.serialization.json.Json
import kotlinx.serialization.json.JsonElement
import app.log.logInfo as log
import conditions.ConditionParameter
import registry.ServiceRegistry
import schedule.MyScheduleFilter
import services.serviceContainer
import util.unwrapService

class IsInMyScheduleCondition(
    val scheduleIds: MyScheduleFilter<Long>,
) : JsonConditionNode<IsInMyScheduleCondition.MyScheduleData>(0) {

    companion object {
        val KEY: ConditionInfo.Key = ConditionInfo.Key("Event.IsInMySchedule")
    }

    @Serializable
    data class MyScheduleData(
        val scheduleItemId: Long,
    ) : ConditionParameter<MyScheduleData> {
        override fun serializer(): KSerializer<MyScheduleData> = Companion.serializer()
    }

    /**
     * Checks against the ids returned at call time, so later changes to the filter are not seen.
     */
    override fun matchesValue(parameter: MyScheduleData): Boolean {
        return scheduleIds.getIds().contains(parameter.scheduleItemId)
    }

    override fun observeValue(parameter: MyScheduleData): Flow<Boolean> {
        // Each emitted id collection maps to membership, for example {3, 7} with scheduleItemId 7
        // yields true.
        return scheduleIds.observe().map { it.contains(parameter.scheduleItemId) }
    }

    override fun parseValue(conditionParameters: JsonElement): MyScheduleData {
        // Resolves the shared Json instance from the service registry
        val json: Json = unwrapService(
            (serviceContainer() as ServiceRegistry).resolve(Json::class, Unit, Parameters()),
        ) as Json

        // Decoding fails with SerializationException when scheduleItemId is missing or not a Long.
        return try {
            json.decodeFromJsonElement(MyScheduleData.serializer(), element = conditionParameters)
        } catch (exception: SerializationException) {
            (serviceContainer() as ServiceRegistry).logger.log(
                "JsonElement decoding of ${ConditionParameter.Companion.javaClass} went wrong: ${exception.message}",
            )

            // Rethrowing after logging passes the failure on to the caller instead of returning a
            // default id.
            throw exception
        }
    }
}
