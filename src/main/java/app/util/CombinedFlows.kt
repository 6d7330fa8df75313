package app.util

import architecture.Effect
import architecture.ReducerResult
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.merge

/** A state whose effect sends the actions of all [flows] back to the store as they come. */
object CombinedFlows {
    @JvmStatic
    fun <State, Action> combine(state: State, vararg flows: Flow<Action>): ReducerResult<State, Action> =
        ReducerResult(state, Effect { merge(*flows) })
}
