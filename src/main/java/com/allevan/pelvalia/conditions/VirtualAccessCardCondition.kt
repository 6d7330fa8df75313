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
 * Holds while the attendee's stored state lists the virtual access card [Data.id].
 */
class VirtualAccessCardCondition(
    private val localStorage: LocalStorage,
) : JsonConditionNode<VirtualAccessCardCondition.Data>() {

    private val state get() = (localStorage as ProjectUrlResolver).projectConfig.registrationSettings().state()

    override fun parseValue(element: JsonElement): Data = ConditionParameter.decodeFromJsonElement(element)

    override fun matchesValue(value: Data): Boolean = value.id in state.get().virtualAccessCards

    override fun observeValue(value: Data): Flow<Boolean> = state.flow.map { value.id in it.virtualAccessCards }

    @Serializable
    data class Data(val id: String) : ConditionParameter<Data> {
        override fun serializer(): KSerializer<Data> = Companion.serializer()
    }

    companion object {
        @JvmField
        val KEY = ConditionInfo.Key("Pelvalia.VirtualAccessCard")
    }
}
