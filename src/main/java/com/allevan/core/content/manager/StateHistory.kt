/*
 * Holds an ordered list of states, serialized under "_states", which by default starts with a
 * single Created(0).
 */
package com.allevan.core.content.manager

import com.allevan.core.content.recipe.ContentRecipeKey
import conditions.ConditionParameter
import kotlinx.serialization.KSerializer
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
class StateHistory(@SerialName("_states") val states: MutableList<State> = mutableListOf(State.Created(0)) ): ConditionParameter<StateHistory> {
    override fun serializer(): KSerializer<StateHistory>
        = StateHistory.serializer()

    /**
     * Throws NoSuchElementException if states has been emptied.
     */
    val latestState: State get() {
        return states.last()
    }

    /**
     * Uses the first Processed state only; null when there is none.
     */
    val processedKeys: Set<ContentRecipeKey>? get() {
        return states.filterIsInstance<State.Processed>().firstOrNull()?.keys
    }
}
