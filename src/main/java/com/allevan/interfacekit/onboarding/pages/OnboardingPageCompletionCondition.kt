/*
 * Checks whether an onboarding page's completion state equals an expected value, read from an
 * OnboardingCompletionStore that is built from the provider's projectConfig. parseValue turns raw
 * JSON into the parameter, which matchesValue checks once or observeValue tracks over time. Each
 * call creates its own store, so the only state the node keeps is the provider.
 */
package com.allevan.interfacekit.onboarding.pages

import binding.BindingProvider
import com.allevan.core.conditions.ConditionInfo
import conditions.ConditionParameter
import app.common.ProjectUrlResolver
import completion.OnboardingPageCompletionFlow
import app.conditions.JsonConditionNode
import dependencies.dependencyContainer
import injection.DependencyContainer
import kotlinx.coroutines.flow.Flow
import kotlinx.serialization.KSerializer
import kotlinx.serialization.Serializable
import kotlinx.serialization.SerializationException
import kotlinx.serialization.json.Json
import kotlinx.serialization.json.JsonElement
import app.log.logError
import parameters.ResolveParameters
import resolution.unwrapInstance
import store.OnboardingCompletionStore

class OnboardingPageCompletionCondition(
    val provider: BindingProvider<ProjectUrlResolver>,
) : JsonConditionNode<OnboardingPageCompletionCondition.OnboardingPageCompletionConditionData>() {

    @Serializable
    data class OnboardingPageCompletionConditionData(
        val pageId: String,
        val completed: Boolean,
    ) : ConditionParameter<OnboardingPageCompletionConditionData> {
        override fun serializer(): KSerializer<OnboardingPageCompletionConditionData>
            = Companion.serializer()
    }

    /**
     * Hands the store's stream of completed page ids, this node and the parameter to
     * OnboardingPageCompletionFlow, which produces the Boolean stream.
     */
    override fun observeValue(parameter: OnboardingPageCompletionConditionData): Flow<Boolean> {
        val textLocalizationProvider = provider().projectConfig
        val completionStore = OnboardingCompletionStore(
            context = textLocalizationProvider,
        )
        return OnboardingPageCompletionFlow(
            sourceFlow = completionStore.completedPageIds.flow,
            condition = this,
            completedFlowParam = parameter,
        )
    }

    /**
     * Reads the current set of completed ids synchronously rather than subscribing to it.
     */
    override fun matchesValue(parameter: OnboardingPageCompletionConditionData): Boolean {
        val textLocalizationProvider = provider().projectConfig
        val completionStore = OnboardingCompletionStore(
            context = textLocalizationProvider,
        )

        // Example: completed ids {"intro"}, pageId "intro", completed=false gives true == false,
        // so false; completed=false therefore matches only pages not yet completed.
        return completionStore
            .completedPageIds
            .get()
            .contains(parameter.pageId) == parameter.completed
    }

    /**
     * Decoding fails unless the JSON has a string pageId and a boolean completed.
     */
    override fun parseValue(conditionParameters: JsonElement): OnboardingPageCompletionConditionData {
        val parameterCompanion = ConditionParameter
        // Resolve the shared Json instance; decoding failures are logged and rethrown.
        val json = unwrapInstance(
            (dependencyContainer() as DependencyContainer).get(Json::class, Unit, ResolveParameters(*arrayOf<Any?>())),
        ) as Json
        // The error is logged and rethrown, so a caller never gets a partial parameter.
        return try {
            json.decodeFromJsonElement(OnboardingPageCompletionConditionData.serializer(), conditionParameters)
        } catch (e: SerializationException) {
            (dependencyContainer() as DependencyContainer).logger.logError(
                "JsonElement decoding of ${parameterCompanion.javaClass} went wrong: ${e.message}",
            )
            throw e
        }
    }

    companion object {
        /**
         * Fixed key that identifies this condition type.
         */
        val conditionKey = ConditionInfo.Key("InterfaceKit.Onboarding.PageCompletion")
    }
}
