package com.allevan.core.content.manager

import com.allevan.core.content.recipe.ContentRecipeKey
import condition.ConditionParameter
import kotlinx.serialization.KSerializer
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
internal class StateHistory(@SerialName("_states") val states: List<State> = listOf(State.Created(0)) ): ConditionParameter<StateHistory> {
    override fun serializer(): KSerializer<StateHistory>
        = StateHistory.serializer()

    /**
     * Throws if states is empty. The default history holds a single Created(0).
     */
    fun getLatestState(): State {
        return states.last()
    }

    /**
     * Keys of the earliest Processed state, or null if none was recorded.
     */
    fun getProcessedKeys(): Set<ContentRecipeKey>? {
        return states.filterIsInstance<State.Processed>().firstOrNull()?.keys
    }
}
