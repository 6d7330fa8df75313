/*
 * Holds while the card id appears among the registration state's virtual access cards.
 * matchesValue reads the current state once. observeValue wraps the state's flow, the data and 0
 * in a ConditionFlowWrapper, which is then treated as a flow of booleans.
 */
package com.allevan.pelvalia.conditions

import app.common.ProjectUrlResolver
import app.condition.flow.ConditionFlowWrapper
import app.conditions.JsonConditionNode
import com.allevan.core.conditions.ConditionInfo
import conditions.ConditionParameter
import kotlinx.coroutines.flow.Flow
import kotlinx.serialization.KSerializer
import kotlinx.serialization.Serializable
import kotlinx.serialization.json.JsonElement
import localstorage.LocalStorage
import settings.registrationSettings

/**
 * Holds while the attendee's stored state lists the virtual access card [VirtualAccessCardConditionData.id].
 */
class VirtualAccessCardCondition(
    private val localStorage: LocalStorage,
) : JsonConditionNode<VirtualAccessCardCondition.VirtualAccessCardConditionData>() {

    /**
     * Re-read on every access. The cast fails unless the local storage also implements
     * ProjectUrlResolver.
     */
    private val state get() = (localStorage as ProjectUrlResolver).projectConfig.registrationSettings().state()

    override fun parseValue(element: JsonElement): VirtualAccessCardConditionData = ConditionParameter.decodeFromJsonElement(element)

    /**
     * Membership uses the collection's contains, so only an exactly equal id matches.
     */
    override fun matchesValue(value: VirtualAccessCardConditionData): Boolean = value.id in state.get().virtualAccessCards

    /**
     * Generics are erased at run time, so this cast does not check the flow's element type.
     */
    @Suppress("UNCHECKED_CAST")
    override fun observeValue(value: VirtualAccessCardConditionData): Flow<Boolean> = ConditionFlowWrapper(state.flow, value, 0) as Flow<Boolean>

    /**
     * The single id field must be present in the JSON, or decoding throws.
     */
    @Serializable
    data class VirtualAccessCardConditionData(val id: String) : ConditionParameter<VirtualAccessCardConditionData> {
        override fun serializer(): KSerializer<VirtualAccessCardConditionData> = Companion.serializer()
    }

    companion object {
        @JvmField
        val KEY = ConditionInfo.Key("Pelvalia.VirtualAccessCard")
    }
}
