/*
 * Evaluates a restricted-area condition by comparing the area in the stored IP location with the
 * area decoded from the condition's JSON parameters. parseValue decodes those parameters with a
 * Json resolved from the service container, and on a SerializationException it logs and rethrows.
 * matchesValue reads the location from the services resolved via source.container, calling
 * CheckWithLambda first when none is stored. observeValue does the same on each emission of
 * scheduler readiness or the location flow. matches treats an absent location as
 * IN_RESTRICTED_AREA.
 */
package com.allevan.core.services.iplocation

import app.conditions.JsonConditionNode
import di.DefaultServiceContainer
import di.resolveServices
import injection.ServiceParameters
import location.RecordIPLocationPresenter
import app.log.logError as error
import conditions.ConditionParameter
import scheduling.IPLocationScheduler
import services.serviceContainer
import util.unwrapService
import com.allevan.core.conditions.ConditionInfo
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.runBlocking
import kotlinx.serialization.KSerializer
import kotlinx.serialization.Serializable
import kotlinx.serialization.SerializationException
import kotlinx.serialization.json.Json
import kotlinx.serialization.json.JsonElement

/**
 * A [JsonConditionNode] implementation matching against the [RestrictedArea] retrieved from [IPLocation].
 */
class IPLocationRestrictedAreaCondition(
    private val source: RecordIPLocationPresenter,
    val scheduler: IPLocationScheduler,
) : JsonConditionNode<ConditionParameter<*>>(0) {
    companion object {
        @JvmField
        val conditionKey = ConditionInfo.Key("Core.IPLocation.RestrictedArea")

        fun matches(
            location: IPLocation?,
            data: IPLocationRestrictedAreaConditionData
        ): Boolean {
            // An unknown location counts as IN_RESTRICTED_AREA, so a condition asking for
            // IN_RESTRICTED_AREA matches before any location exists, while any other requested
            // area does not.
            val ipLocation = location?.location ?: RestrictedArea.IN_RESTRICTED_AREA

            return ipLocation == data.location
        }
    }

    @Serializable
    data class IPLocationRestrictedAreaConditionData(
        val location: RestrictedArea,
    ) : ConditionParameter<IPLocationRestrictedAreaConditionData> {
        override fun serializer(): KSerializer<IPLocationRestrictedAreaConditionData> = Companion.serializer()
    }

    override fun parseValue(conditionParameters: JsonElement): IPLocationRestrictedAreaConditionData {
        // The Json instance comes from the service container rather than a default one, so
        // decoding follows whatever configuration that container registers.
        val json = unwrapService(
            (serviceContainer() as DefaultServiceContainer).resolve(
                Json::class,
                Unit,
                ServiceParameters(*arrayOf<Any?>())
            )
        ) as Json
        return try {
            json.decodeFromJsonElement(
                IPLocationRestrictedAreaConditionData.serializer(),
                conditionParameters
            )
        } catch (e: SerializationException) {
            (serviceContainer() as DefaultServiceContainer).logger.error(
                "JsonElement decoding of ${ConditionParameter.Companion.javaClass} went wrong: ${e.message}"
            )
            // Rethrown after logging, so the caller still sees the decoding failure.
            throw e
        }
    }

    override fun matchesValue(parameter: ConditionParameter<*>): Boolean {
        // The cast throws ClassCastException for any other ConditionParameter, so callers must
        // pass the object that parseValue returned.
        parameter as IPLocationRestrictedAreaConditionData

        val services = resolveServices(source.container)
        return if (services.ipLocation.get() != null) {
            matches(services.ipLocation.get(), parameter)
        } else {
            // No location known yet: load it before matching.
            runBlocking {
                CheckWithLambda(this@IPLocationRestrictedAreaCondition)()
            }
            // The location is read again after the blocking call; if it is still null, matches
            // falls back to IN_RESTRICTED_AREA.
            matches(services.ipLocation.get(), parameter)
        }
    }

    override fun observeValue(parameter: ConditionParameter<*>): Flow<Boolean> {
        parameter as IPLocationRestrictedAreaConditionData

        // Re-evaluates whenever readiness or the location flow emits. Both values are ignored;
        // the current state is read and may be refreshed again.
        return combine(
            scheduler.isReady,
            resolveServices(source.container).ipLocation.flow
        ) { _, _ ->
            val services = resolveServices(source.container)
            if (services.ipLocation.get() == null) {
                CheckWithLambda(this@IPLocationRestrictedAreaCondition)()
            }
            // Read after CheckWithLambda may have run, so the emitted Boolean reflects any
            // location stored by it; a still-missing location again counts as IN_RESTRICTED_AREA.
            matches(services.ipLocation.get(), parameter)
        }
    }
}
