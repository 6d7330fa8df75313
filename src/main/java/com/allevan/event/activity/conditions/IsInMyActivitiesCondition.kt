/*
 * Decides whether an activity id, decoded from a JSON condition parameter, belongs to the ids held
 * by a MyScheduleFilter, either once or as a stream of answers. parseValue builds the
 * MyActivityData that matchesValue and observeValue later cast their parameter to, so any other
 * parameter type makes those casts throw ClassCastException.
 */
package com.allevan.event.activity.conditions

import com.allevan.core.conditions.ConditionInfo
import app.conditions.JsonConditionNode
import di.getKoin
import app.log.logError as error
import app.util.get
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map
import kotlinx.serialization.KSerializer
import kotlinx.serialization.SerializationException
import kotlinx.serialization.Serializable
import kotlinx.serialization.json.Json
import kotlinx.serialization.json.JsonElement
import conditions.ConditionParameter
import schedule.MyScheduleFilter

class IsInMyActivitiesCondition(
    private val activityIds: MyScheduleFilter<Long>,
) : JsonConditionNode<ConditionParameter<*>>(0) {
    companion object {
        val key = ConditionInfo.Key("Event.IsInMyActivities")
    }

    @Serializable
    data class MyActivityData(
        val activityId: Long,
    ) : ConditionParameter<MyActivityData> {
        override fun serializer(): KSerializer<MyActivityData> = Companion.serializer()
    }

    override fun parseValue(conditionParameters: JsonElement): ConditionParameter<*> {
        // The Json instance comes from Koin, so its configuration decides how strictly
        // conditionParameters must match MyActivityData.
        val json = getKoin().get<Json>()
        return try {
            json.decodeFromJsonElement(MyActivityData.serializer(), conditionParameters)
        } catch (e: SerializationException) {
            // Log the decoding failure, then let it propagate
            getKoin().logger.error(
                "JsonElement decoding of " + ConditionParameter.Companion.javaClass + " went wrong: " + e.message
            )
            // The caller still receives the SerializationException; logging does not replace the
            // failure.
            throw e
        }
    }

    override fun matchesValue(parameter: ConditionParameter<*>): Boolean {
        val param = parameter as MyActivityData

        return activityIds.contains(param.activityId)
    }

    override fun observeValue(parameter: ConditionParameter<*>): Flow<Boolean> {
        val param = parameter as MyActivityData

        // Each emission of the filter is checked again, so the flow emits true once the id is
        // added to the set and false after it is removed.
        return activityIds.observe()
            .map { activityIds -> activityIds.contains(param.activityId) }
    }
}
