/*
 * Checks whether the project's stored registration flag equals the value a condition asks for,
 * both once and as a stream. The condition's JSON parameters are first decoded into a small data
 * class carrying the wanted flag. Each check then compares that flag with the registration setting
 * reached through the injected resolver's project config. The setting's current value backs the
 * one-off match, and its flow backs the observed result.
 */
package com.allevan.pelvalia.registration

import com.allevan.core.conditions.ConditionInfo
import app.conditions.JsonConditionNode
import app.di.binding.BindingParams
import kotlinx.coroutines.flow.Flow
import kotlinx.serialization.KSerializer
import kotlinx.serialization.Required
import kotlinx.serialization.Serializable
import kotlinx.serialization.SerializationException
import kotlinx.serialization.json.Json
import kotlinx.serialization.json.JsonElement
import app.log.logError
import conditions.ConditionParameter
import resolution.requireService
import services.coreServices
import settings.registrationSettings
import app.common.ProjectUrlResolver
import app.onboarding3.MappedFlow

internal class PelvaliaRegisteredCondition(
    private val localStorage: ProjectUrlResolver,
) : JsonConditionNode<PelvaliaRegisteredCondition.PelvaliaRegisteredConditionData>() {
    override fun parseValue(conditionParameters: JsonElement): PelvaliaRegisteredConditionData {
        // The Json instance comes from the core service registry on every parse rather than being
        // held by the condition.
        val json = requireService(coreServices().resolve(Json::class, Unit, BindingParams())) as Json
        return try {
            json.decodeFromJsonElement(PelvaliaRegisteredConditionData.serializer(), conditionParameters)
        } catch (e: SerializationException) {
            coreServices().logger.logError(
                "JsonElement decoding of ${ConditionParameter.javaClass} went wrong: ${e.message}"
            )
            // The decoding error is logged and then rethrown, so a malformed condition fails
            // instead of falling back to a default.
            throw e
        }
    }

    override fun matchesValue(parameter: PelvaliaRegisteredConditionData): Boolean {
        // The setting is read at call time, so each match sees the current stored value. For
        // example, a parameter of false matches only while the user is unregistered.
        val isRegistered = localStorage.projectConfig.registrationSettings().registered.get()
        return parameter.isRegistered == isRegistered
    }

    override fun observeValue(parameter: PelvaliaRegisteredConditionData): Flow<Boolean> {
        // The cast to Flow<Boolean> is unchecked, so nothing verifies the element type at this
        // point.
        @Suppress("UNCHECKED_CAST")
        return MappedFlow(registeredFlow, parameter, 0) as Flow<Boolean>
    }

    /**
     * This is initialised during construction from the constructor-supplied resolver, so the same
     * flow object serves every observer.
     */
    private val registeredFlow: Flow<Boolean> = localStorage.projectConfig.registrationSettings().registered.flow

    @Serializable
    data class PelvaliaRegisteredConditionData(
        @Required
        val isRegistered: Boolean = true,
    ) : ConditionParameter<PelvaliaRegisteredConditionData> {
        override fun serializer(): KSerializer<PelvaliaRegisteredConditionData> =
            PelvaliaRegisteredConditionData.serializer()
    }

    companion object {
        val conditionKey = ConditionInfo.Key("Pelvalia.Registration")
    }
}
