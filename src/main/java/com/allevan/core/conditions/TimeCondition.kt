/*
 * Decides whether the current moment, in the zone given by zoneProvider, lies inside an optional
 * from/to window read from JSON parameters. parseValue decodes those parameters into
 * TimeConditionData using a Json instance taken from the service container. matchesValue checks
 * the window once. observeValue emits a fresh result every 30 seconds. Both go through
 * isNowInRange.
 */
package com.allevan.core.conditions

import app.di.binding.BindingParams
import di.CoreServices
import app.log.logError
import conditions.ConditionParameter
import app.conditions.JsonConditionNode
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.channelFlow
import kotlinx.serialization.KSerializer
import kotlinx.serialization.Serializable
import kotlinx.serialization.SerializationException
import kotlinx.serialization.json.Json
import kotlinx.serialization.json.JsonElement
import metadata.flow.ConditionErrors
import java.time.ZonedDateTime
import timezone.TimeZoneSource
import utils.toZonedDateTime
import utils.unwrapInstance

class TimeCondition(
    private val zoneProvider: TimeZoneSource,
    ) : JsonConditionNode<TimeCondition.TimeConditionData>() {

    override fun matchesValue(parameter: TimeConditionData): Boolean {
        return isNowInRange(parameter)
    }

    override fun observeValue(parameter: TimeConditionData): Flow<Boolean> {
        return channelFlow {
            // Identical results are sent again on every pass. Cancelling the collector also
            // interrupts the delay, so the loop does not wait out the full 30 seconds.
            while (!isClosedForSend) {
                send(isNowInRange(parameter))

                // Re-check the time range every 30 seconds
                delay(30_000L)
            }
        }
    }

    override fun parseValue(conditionParameters: JsonElement): TimeConditionData {
        val companion = ConditionParameter.Companion
        val json = unwrapInstance(
            CoreServices.container().get(Json::class, Unit, BindingParams(*arrayOf<Any?>()))
        ) as Json
        return try {
            json.decodeFromJsonElement(TimeConditionData.serializer(), conditionParameters)
        } catch (e: SerializationException) {
            CoreServices.container().logger.logError(
                "JsonElement decoding of ${companion.javaClass} went wrong: ${e.message}"
            )
            // The error is logged and then rethrown, so callers still see that decoding failed.
            throw e
        }
    }

    fun isNowInRange(parameter: TimeConditionData): Boolean {
        val now = ZonedDateTime.now(zoneProvider.getZoneId())
        // A bound that is absent, or that toZonedDateTime returns as null, leaves that side of the
        // window open.
        val from: ZonedDateTime? = parameter.from.toZonedDateTime(null)
        val to: ZonedDateTime? = parameter.to.toZonedDateTime(null)
        // Both bounds are exclusive: with from 10:00 and to 12:00, a current time of exactly 12:00
        // gives false. If neither bound is present, missingTimeRange is thrown instead of
        // returning a result.
        return when {
            from != null && to != null -> now.isAfter(from) && now.isBefore(to)
            from != null -> now.isAfter(from)
            to != null -> now.isBefore(to)
            else -> throw ConditionErrors.missingTimeRange
        }
    }

    @Serializable
    data class TimeConditionData(
        val from: String? = null,
        val to: String? = null,
    ) : ConditionParameter<TimeConditionData> {
        override fun serializer(): KSerializer<TimeConditionData> {
            return Companion.serializer()
        }
    }

    companion object {
        @JvmField
        val KEY = ConditionInfo.Key("InterfaceKit.Time")
    }
}
