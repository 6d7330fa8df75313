// Stands for the reducer-store library's result helpers (not served): a state with no effect, and a
// state whose effect sends the given actions back to the store in their order.
@file:JvmName("Effects")

package architecture

import kotlinx.coroutines.flow.asFlow

fun <State, Action> withoutEffect(state: State): ReducerResult<State, Action> =
    ReducerResult(state, NoEffect)

fun <State, Action> withActions(state: State, vararg actions: Action): ReducerResult<State, Action> {
    val sent = actions.toList()
    return ReducerResult(state, Effect { sent.asFlow() })
}
