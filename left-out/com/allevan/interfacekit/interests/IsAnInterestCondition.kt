package com.allevan.interfacekit.interests

import com.allevan.core.conditions.ConditionInfo
import app.common.ProjectUrlResolver
import components.ComponentProvider
import app.conditions.JsonConditionNode
import core.CoreServices
import injection.BindingParams
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map
import kotlinx.serialization.SerializationException
import kotlinx.serialization.Serializable
import kotlinx.serialization.json.Json
import kotlinx.serialization.json.JsonElement
import logging.log
import parameters.ConditionParameter
import settings.userSettings
import util.unwrap

class IsAnInterestCondition(
    private val componentProvider: ComponentProvider<ProjectUrlResolver>,
) : JsonConditionNode<IsAnInterestCondition.InterestData>(0) {

    @Serializable
    data class InterestData(
        val interestId: String
    ) : ConditionParameter<InterestData>

    /**
     * Reads the current stored set: true only when it contains this exact interestId.
     */
    override fun matchesValue(parameter: InterestData): Boolean =
        componentProvider.get().storage.userSettings().interests.value.contains(parameter.interestId)

    /**
     * Emits on every interests change, including repeats of the same boolean; nothing filters
     * duplicates.
     */
    override fun observeValue(parameter: InterestData): Flow<Boolean> {
        val interests = componentProvider.get().storage.userSettings().interests
        return interests.flow.map { it.contains(parameter.interestId) }
    }

    // Decoding failures are logged and rethrown.
    override fun decodeParameter(conditionParameters: JsonElement): InterestData {
        val companion = ConditionParameter.Companion
        // The Json instance is looked up from the container on each decode, not cached.
        val json = unwrap(
            CoreServices.container().get(Json::class, Unit, BindingParams(*emptyArray<Any?>()))
        ) as Json
        try {
            // Input must hold a string interestId; anything else throws SerializationException.
            return json.decodeFromJsonElement(InterestData.serializer(), conditionParameters)
        } catch (e: SerializationException) {
            CoreServices.container().logger.log(
                "JsonElement decoding of ${companion.javaClass} went wrong: ${e.message}"
            )
            throw e
        }
    }

    companion object {
        val IS_AN_INTEREST_KEY: ConditionInfo.Key = ConditionInfo.Key("InterfaceKit.IsAnInterest")
    }
}
