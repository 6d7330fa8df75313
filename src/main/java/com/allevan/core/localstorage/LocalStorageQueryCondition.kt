/*
 * Defines a data condition whose parameters name a storage key and a query string. The parameters
 * are decoded from JSON by parse. matches resolves the scoped binding, maps the key through the
 * project configuration, and reads the stored JSON text. It then evaluates the parsed query
 * against that value and reports whether the result is truthy. observeMatches reuses matches.
 */
package com.allevan.core.localstorage

import com.allevan.core.conditions.ConditionInfo
import inject.ScopedBinding
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flowOf
import kotlinx.serialization.KSerializer
import kotlinx.serialization.Serializable
import kotlinx.serialization.json.JsonElement
import kotlinx.serialization.json.JsonNull
import nodes.DataConditionNode
import conditions.ConditionParameter
import app.parser.endOfInput
import app.parser.Parser
import app.parser.Parsers
import app.parser.flatMapParser
import app.json.JsonQuery
import app.json.QueryGrammar
import app.json.isTruthy
import app.common.ProjectUrlResolver

class LocalStorageQueryCondition(
    val queryProvider: ScopedBinding<ProjectUrlResolver>
) : DataConditionNode<LocalStorageQueryCondition.LocalStorageQueryConditionData, LocalStorageQueryCondition.LocalStorageQueryConditionData>() {

    override fun parse(conditionParameters: JsonElement): LocalStorageQueryConditionData =
        ConditionParameter.decodeFromJsonElement<LocalStorageQueryConditionData>(conditionParameters)

    /**
     * matches runs once when this method is called, so the flow emits a single value and does not
     * react to later storage changes.
     */
    override fun observeMatches(parameter: LocalStorageQueryConditionData): Flow<Boolean> = flowOf(matches(parameter))

    // Reads the stored JSON for the key and evaluates the query against it; a missing value counts as null.
    override fun matches(parameter: LocalStorageQueryConditionData): Boolean {
        // The binding is resolved on every call rather than cached.
        val serviceLocator = queryProvider.resolve()
        val query = serviceLocator.projectConfig.keyFor(parameter.key)
        val jsonString = serviceLocator.container.get(query)
        // An absent entry and a stored JSON null both reach evaluation as JsonNull.
        val data = jsonString?.let { ConditionParameter.decodeFromString<JsonElement?>(jsonString) } ?: JsonNull

        // The query string is parsed again on each evaluation. The trailing end-of-input parser
        // means the value parser must consume the whole string.
        val conditionQuery = Parsers.parse(
            parameter.query,
            Parsers.wrapped(QueryGrammar.valueParser)
                .flatMapParser(
                    Parser(::endOfInput)
                )
        ) as JsonQuery

        return conditionQuery.evaluate(data).isTruthy
    }


    @Serializable
    data class LocalStorageQueryConditionData(
        val key: String,
        val query: String,
    ) : ConditionParameter<LocalStorageQueryConditionData> {
        override fun serializer(): KSerializer<LocalStorageQueryConditionData>
            = Companion.serializer()
    }

    companion object {
        /**
         * Fixed key shared through the companion by every instance of this condition.
         */
        val conditionKey = ConditionInfo.Key("Core.LocalStorageQuery")
    }
}
