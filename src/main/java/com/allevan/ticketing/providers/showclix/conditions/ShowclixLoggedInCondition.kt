/*
 * Decides whether the Showclix session counts as logged in and compares that with the boolean
 * decoded from the condition's JSON. A session id that is neither null nor blank means logged in.
 * parseValue decodes the JSON into ShowclixLoggedInConditionData, which the other two methods then
 * receive. matchesValue checks the current session id once. observeValue maps the session-id flow
 * built at construction into match results.
 */
package com.allevan.ticketing.providers.showclix.conditions

import app.di.binding.BindingParams
import com.allevan.core.conditions.ConditionInfo
import app.conditions.JsonConditionNode
import core.CoreServices
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.map
import kotlinx.serialization.KSerializer
import kotlinx.serialization.Serializable
import kotlinx.serialization.SerializationException
import kotlinx.serialization.json.Json
import kotlinx.serialization.json.JsonElement
import app.log.logError
import conditions.ConditionParameter
import app.common.ProjectUrlResolver
import provider.Provider
import app.util.unwrap
import store.showclixStore
import store.value
import store.editor

class ShowclixLoggedInCondition(
    private val sessionProvider: Provider<ProjectUrlResolver>,
) : JsonConditionNode<ConditionParameter<*>>() {

    /**
     * Built once at construction, so it stays bound to the store for the project config resolved
     * then, while matchesValue resolves the provider again on every call.
     */
    private val loggedInFlow = LoggedInFlow(
        showclixStore(sessionProvider.get().projectConfig).sessionId().flow
    )

    @Serializable
    data class ShowclixLoggedInConditionData(
        val isLoggedIn: Boolean,
    ) : ConditionParameter<ShowclixLoggedInConditionData> {
        override fun serializer(): KSerializer<ShowclixLoggedInConditionData>
            = Companion.serializer()
    }

    /**
     * Hand-written mapping over the session-id flow: each upstream value becomes exactly one
     * Boolean downstream, with no de-duplication, so repeated ids repeat the same flag.
     */
    private class LoggedInFlow(
        private val upstream: Flow<String?>
    ) : Flow<Boolean> {
        override suspend fun collect(collector: FlowCollector<Boolean>) {
            upstream.collect(LoggedInCollector(collector))
        }

        private class LoggedInCollector(
            private val downstream: FlowCollector<Boolean>
        ) : FlowCollector<String?> {

            override suspend fun emit(value: String?) {
                // A null id or a blank one such as three spaces gives false; any id with a
                // non-whitespace character gives true.
                downstream.emit(value.isNullOrBlank().not())
            }
        }
    }

    override fun matchesValue(parameter: ConditionParameter<*>): Boolean {
        // Throws ClassCastException for another condition's parameters, so callers must pass what
        // parseValue returned.
        parameter as ShowclixLoggedInConditionData
        val sessionId = showclixStore(sessionProvider.get().projectConfig).sessionId().value
        // For example, isLoggedIn = false with an empty session id gives true, because an empty id
        // counts as logged out.
        val matches = parameter.isLoggedIn == sessionId.isNullOrBlank().not()
        return matches
    }

    override fun observeValue(parameter: ConditionParameter<*>): Flow<Boolean> {
        parameter as ShowclixLoggedInConditionData
        return loggedInFlow.map { it == parameter.isLoggedIn }
    }

    override fun parseValue(conditionParameters: JsonElement): ConditionParameter<*> {
        val json = unwrap(CoreServices.container().get(Json::class, Unit, BindingParams())) as Json
        return try {
            json.decodeFromJsonElement(
                ShowclixLoggedInConditionData.serializer(),
                conditionParameters
            )
        } catch (e: SerializationException) {
            CoreServices.container().logger.logError(
                "JsonElement decoding of ${ConditionParameter.Companion.javaClass} went wrong: ${e.message}"
            )
            // Logged first, then rethrown, so malformed parameters still fail the caller.
            throw e
        }
    }

    companion object {
        @JvmField
        val key = ConditionInfo.Key("Ticketing.Showclix.LoggedIn")
    }

}
