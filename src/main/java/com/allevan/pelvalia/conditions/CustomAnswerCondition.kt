/*
 * Evaluates registration answers against the registration settings' stored state, using a
 * question, an expected answer and a comparison method. matchesValue reads the current answers
 * once. observeValue maps the state's flow, so the result is recomputed on every emitted state.
 */
package com.allevan.pelvalia.conditions

import app.common.ProjectUrlResolver
import app.conditions.JsonConditionNode
import com.allevan.core.conditions.ConditionInfo
import conditions.ConditionParameter
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map
import kotlinx.serialization.KSerializer
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable
import kotlinx.serialization.json.JsonElement
import localstorage.LocalStorage
import settings.registrationSettings

/**
 * Holds while the attendee's stored answer to the registration question [Data.question] is
 * [Data.answer], or, with the method `contains`, holds it.
 */
class CustomAnswerCondition(
    private val localStorage: LocalStorage,
) : JsonConditionNode<CustomAnswerCondition.Data>() {

    /**
     * Computed on each access, so each check reads the state anew. The cast fails unless the local
     * storage also implements ProjectUrlResolver.
     */
    private val state get() = (localStorage as ProjectUrlResolver).projectConfig.registrationSettings().state()

    override fun parseValue(element: JsonElement): Data = ConditionParameter.decodeFromJsonElement(element)

    override fun matchesValue(value: Data): Boolean = value.matches(state.get().answers[value.question])

    override fun observeValue(value: Data): Flow<Boolean> = state.flow.map { value.matches(it.answers[value.question]) }

    /**
     * method falls back to EQUALS when the JSON omits it.
     */
    @Serializable
    data class Data(val question: String, val answer: String, val method: Method = Method.EQUALS) : ConditionParameter<Data> {
        override fun serializer(): KSerializer<Data> = Companion.serializer()

        /**
         * With no stored answer, stored is null, so EQUALS is false (answer is never null) and
         * CONTAINS is false.
         */
        fun matches(stored: String?): Boolean = when (method) {
            Method.EQUALS -> stored == answer
            // The substring test is case-sensitive: stored Blue Sky with answer Sky holds, with
            // sky it does not.
            Method.CONTAINS -> stored != null && stored.contains(answer)
        }
    }

    /** How the stored answer is compared with the condition's. */
    @Serializable
    enum class Method {
        /**
         * Only these lowercase JSON names decode; any other value fails parsing.
         */
        @SerialName("equals") EQUALS,
        @SerialName("contains") CONTAINS,
    }

    companion object {
        @JvmField
        val KEY = ConditionInfo.Key("Pelvalia.CustomAnswer")
    }
}
