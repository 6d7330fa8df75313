/*
 * Condition node that tests whether the user's saved interests contain a given interest id.
 * parseValue turns the raw JSON parameters into InterestData using the Json instance held by the
 * service container. matchesValue reads the current interests once, while observeValue maps every
 * emission of the interests flow to a Boolean, so subscribers see updates as interests change.
 * Both resolve the project config through componentProvider when they are called.
 */
package com.allevan.interfacekit.interests

import com.allevan.core.conditions.ConditionInfo
import app.common.ProjectUrlResolver
import components.ComponentProvider
import app.conditions.JsonConditionNode
import core.CoreServices
import app.di.binding.BindingParams
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map
import kotlinx.serialization.SerializationException
import kotlinx.serialization.KSerializer
import kotlinx.serialization.Serializable
import kotlinx.serialization.json.Json
import kotlinx.serialization.json.JsonElement
import app.log.logInfo as log
import conditions.ConditionParameter
import settings.userSettings
import app.util.unwrap

class IsAnInterestCondition(
    private val componentProvider: ComponentProvider<ProjectUrlResolver>,
) : JsonConditionNode<IsAnInterestCondition.InterestData>(0) {

    @Serializable
    data class InterestData(
        val interestId: String
    ) : ConditionParameter<InterestData> {
        override fun serializer(): KSerializer<InterestData> = Companion.serializer()
    }

    /**
     * One-off snapshot: true only if the current interests contain the id, compared by string
     * equality.
     */
    override fun matchesValue(parameter: InterestData): Boolean =
        componentProvider.get().projectConfig.userSettings().interests.get().contains(parameter.interestId)

    override fun observeValue(parameter: InterestData): Flow<Boolean> {
        val interests = componentProvider.get().projectConfig.userSettings().interests
        // The parameter is captured by the lambda, so every later emission is checked against the
        // same id.
        return interests.flow.map { it.contains(parameter.interestId) }
    }

    // Decoding failures are logged and rethrown.
    override fun parseValue(conditionParameters: JsonElement): InterestData {
        val companion = ConditionParameter.Companion
        // Resolves the shared Json binding with empty binding params and casts it to Json before
        // decoding.
        val json = unwrap(
            CoreServices.container().get(Json::class, Unit, BindingParams(*emptyArray<Any?>()))
        ) as Json
        try {
            return json.decodeFromJsonElement(InterestData.serializer(), conditionParameters)
        } catch (e: SerializationException) {
            CoreServices.container().logger.log(
                "JsonElement decoding of ${companion.javaClass} went wrong: ${e.message}"
            )
            throw e
        }
    }

    companion object {
        /**
         * Key that identifies this condition.
         */
        val IS_AN_INTEREST_KEY: ConditionInfo.Key = ConditionInfo.Key("InterfaceKit.IsAnInterest")
    }
}
