package com.allevan.pelvalia.conditions

import app.common.ProjectUrlResolver
import app.conditions.JsonConditionNode
import com.allevan.core.conditions.ConditionInfo
import conditions.ConditionParameter
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map
import kotlinx.serialization.KSerializer
import kotlinx.serialization.Serializable
import kotlinx.serialization.json.JsonElement
import localstorage.LocalStorage
import settings.registrationSettings

/**
 * Holds while the attendee's stored answer to the registration question [Data.question] is
 * [Data.answer].
 */
class CustomAnswerCondition(
    private val localStorage: LocalStorage,
) : JsonConditionNode<CustomAnswerCondition.Data>() {

    private val state get() = (localStorage as ProjectUrlResolver).projectConfig.registrationSettings().state()

    override fun parseValue(element: JsonElement): Data = ConditionParameter.decodeFromJsonElement(element)

    override fun matchesValue(value: Data): Boolean = state.get().answers[value.question] == value.answer

    override fun observeValue(value: Data): Flow<Boolean> = state.flow.map { it.answers[value.question] == value.answer }

    @Serializable
    data class Data(val question: String, val answer: String) : ConditionParameter<Data> {
        override fun serializer(): KSerializer<Data> = Companion.serializer()
    }

    companion object {
        @JvmField
        val KEY = ConditionInfo.Key("Pelvalia.CustomAnswer")
    }
}
