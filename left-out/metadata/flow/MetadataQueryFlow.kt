/*
 * Turns each JSON value from the upstream state flow into a boolean. The stored query is parsed
 * and evaluated against the value, and the truthiness of the result is sent downstream.
 */
package metadata.flow

import com.allevan.core.conditions.MetadataQueryCondition
import app.json.QueryGrammar
import json.isTruthy
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.serialization.json.JsonElement
import app.parser.Parser
import parser.endOfInput
import parser.followedBy
import parser.parse
import parser.token

class MetadataQueryFlow(
    private val upstream: MutableStateFlow<JsonElement>,
    private val condition: MetadataQueryCondition,
    private val data: MetadataQueryCondition.MetadataQueryData
) : Flow<Boolean> {

    override suspend fun collect(collector: FlowCollector<Boolean>) {
        // Each collect call subscribes to the state flow anew. A StateFlow never completes, so
        // this call suspends until it is cancelled.
        upstream.collect(MetadataQueryFlowCollector(collector, condition, data))
    }

    class MetadataQueryFlowCollector(
        private val collector: FlowCollector<Boolean>,
        private val condition: MetadataQueryCondition,
        private val data: MetadataQueryCondition.MetadataQueryData
    ) : FlowCollector<JsonElement> {

        override suspend fun emit(value: JsonElement) {
            // The query is parsed again for every value. Requiring end of input means text left
            // over after a complete query makes the parse fail instead of being dropped.
            val query = parse(data.query, followedBy(token(QueryGrammar.parser), Parser(::endOfInput)))
            collector.emit(query.evaluate(value).isTruthy)
        }
    }
}
