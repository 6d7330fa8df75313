package com.allevan.interfacekit.onboarding.pages

import com.allevan.core.conditions.ConditionInfo
import completion.PageCompletionFlow
import app.conditions.JsonConditionNode
import core.coreServices
import injection.ServiceParameters
import kotlinx.coroutines.flow.Flow
import kotlinx.serialization.KSerializer
import kotlinx.serialization.SerializationException
import kotlinx.serialization.Serializable
import kotlinx.serialization.json.Json
import kotlinx.serialization.json.JsonElement
import app.log.logInfo as log
import onboarding.OnboardingRepository
import conditions.ConditionParameter
import app.common.ProjectUrlResolver
import provider.BindingProvider
import app.util.unwrap
import services.ServiceRegistry
import java.time.Instant

/**
 * This condition is used to determine whether a page can be shown to the user based on the last time they have
 * answered the page.
 *
 * Arguments:
 * - pageId: [String] - Id of the page.
 * - atLeastSince: [Long] - Minimum number of *seconds* that need to past before the condition returns true again. Returns true if the
 * user has not answered the page before.
 */
public class SinceLastPageCompletionCondition(
    private val projectUrlResolverProvider: BindingProvider<ProjectUrlResolver>,
) : JsonConditionNode<ConditionParameter<*>>(0) {

    @Serializable
    public data class SinceLastPageCompletionConditionData(
        val pageId: String,
        val atLeastSince: Long,
    ) : ConditionParameter<SinceLastPageCompletionConditionData> {

        override fun serializer(): KSerializer<SinceLastPageCompletionConditionData> =
            Companion.serializer()
    }

    override fun matchesValue(
        parameter: ConditionParameter<*>,
    ): Boolean {
        // Any other parameter type fails here with a ClassCastException.
        val data = parameter as SinceLastPageCompletionConditionData

        return OnboardingRepository(projectUrlResolverProvider.get().projectConfig)
            .pageCompletionDates
            .get()
            .let { isDue(it, data) }
    }

    override fun observeValue(parameter: ConditionParameter<*>): Flow<*> {
        val data = parameter as SinceLastPageCompletionConditionData
        val pageCompletionDates =
            OnboardingRepository(projectUrlResolverProvider.get().projectConfig).pageCompletionDates

        // Tracks changes to the completion dates; the age check itself is not re-run as time
        // passes.
        return PageCompletionFlow(pageCompletionDates.flow, this, data)
    }

    override fun parseValue(conditionParameters: JsonElement): ConditionParameter<SinceLastPageCompletionConditionData> {
        val parameterCompanion = ConditionParameter.Companion
        val json = unwrap(
            (coreServices() as ServiceRegistry).resolve(Json::class, Unit, ServiceParameters(*emptyArray<Any?>()))
        ) as Json
        val decoded = try {
            json.decodeFromJsonElement(SinceLastPageCompletionConditionData.serializer(), conditionParameters)
        } catch (exception: SerializationException) {
            (coreServices() as ServiceRegistry).logger.log(
                "JsonElement decoding of ${parameterCompanion.javaClass} went wrong: ${exception.message}"
            )
            // Rethrown after logging, so callers still see the decoding failure and get no
            // half-built parameter.
            throw exception
        }
        return decoded
    }

    public companion object {
        @JvmField
        public val key: ConditionInfo.Key = ConditionInfo.Key(
            "InterfaceKit.Onboarding.SinceLastPageCompletion"
        )

        // Completion times are stored as epoch seconds keyed by page id.
        @JvmStatic
        public fun isDue(
            aggregate: Map<String, Long>,
            data: SinceLastPageCompletionConditionData,
        ): Boolean {
            val timestamp = aggregate[data.pageId]
            // A page id with no stored completion counts as never answered, so the condition
            // holds.
            if (timestamp == null) {
                return true
            } else {
                // Strict comparison, so the wait must be exceeded, not just reached. With a
                // completion at 1000 and atLeastSince 3600, the result is false at 4600 and true
                // from 4601. A completion time later than now gives a negative difference, so this
                // is false for any non-negative atLeastSince.
                return Instant.now().epochSecond - timestamp > data.atLeastSince
            }
        }
    }
}
