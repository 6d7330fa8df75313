/*
 * Evaluates a query expression against a held JSON value and reports whether the result is truthy.
 * Raw JSON parameters first go through parseValue to become MetadataQueryData, which matchesValue
 * and observeValue then take as their parameter. matchesValue parses the query string and
 * evaluates it against the current contents of valueState. observeValue recomputes that match on
 * each emission of valueState, so a caller that assigns a new value to valueState drives every
 * collector.
 */
package com.allevan.core.conditions

import app.di.binding.BindingParams
import app.json.QueryGrammar
import app.json.isTruthy
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.map
import kotlinx.serialization.KSerializer
import kotlinx.serialization.SerializationException
import kotlinx.serialization.Serializable
import kotlinx.serialization.json.Json
import kotlinx.serialization.json.JsonElement
import kotlinx.serialization.json.JsonNull
import app.log.logError as error
import app.util.unwrap
import app.conditions.JsonConditionNode
import conditions.ConditionParameter
import parser.Combinators
import app.parser.Parser
import app.parser.Parsers
import app.parser.endOfInput
import services.CoreServices

/**
 * Matches JSON selector query against the underlying value.
 */
class MetadataQueryCondition : JsonConditionNode<ConditionParameter<*>>(0) {

    /**
     * Starts as JsonNull, so a query evaluated before any value is assigned runs against JSON
     * null.
     */
    @JvmField var valueState: MutableStateFlow<JsonElement> = MutableStateFlow(JsonNull)

    override fun matchesValue(parameter: ConditionParameter<*>): Boolean {
        // This cast throws ClassCastException unless the parameter is a MetadataQueryData, such as
        // the one parseValue returns.
        val data = parameter as MetadataQueryData
        val value = valueState.value
        val input = data.query
        // The whole input has to be a single query; it is then evaluated against the current value.
        val query = Parsers.parse(
            input,
            Combinators.followedBy(Parsers.token(QueryGrammar.valueParser), Parser(::endOfInput))
        )
        return query.evaluate(value).isTruthy()
    }

    override fun observeValue(parameter: ConditionParameter<*>): Flow<Boolean> {
        val data = parameter as MetadataQueryData
        // A StateFlow emits its current value first, so collectors get an immediate result, and
        // equal consecutive values are conflated into one emission.
        return valueState.map { matchesValue(data) }
    }

    // Decodes the parameters with the injected Json; failures are logged and rethrown.
    override fun parseValue(
        conditionParameters: JsonElement
    ): ConditionParameter<*> {
        val companion = ConditionParameter.Companion
        val params = arrayOf<Any>()
        // The Json is fetched from the service container on every call, with an empty set of
        // binding parameters.
        val json = unwrap(
            CoreServices.container().get(Json::class, Unit, BindingParams(*params))
        ) as Json
        val decoded = try {
            json.decodeFromJsonElement(MetadataQueryData.serializer(), conditionParameters)
        } catch (e: SerializationException) {
            CoreServices.container().logger.error(
                "JsonElement decoding of ${companion.javaClass} went wrong: ${e.message}"
            )
            throw e
        }
        return decoded
    }

    companion object {

        /**
         * The version is stated explicitly and equals the Key constructor's default of 1.
         */
        @JvmField val KEY: ConditionInfo.Key =
            ConditionInfo.Key(name = "Core.MetadataQuery", version = 1)
    }

    @Serializable
    data class MetadataQueryData(val query: String) : ConditionParameter<MetadataQueryData> {
        /**
         * Resolves to the serializer generated for MetadataQueryData.
         */
        override fun serializer(): KSerializer<MetadataQueryData> = Companion.serializer()
        override fun json(): Json = super.json()
        override fun asString(): String {
            return super.asString()
        }
    }
}
