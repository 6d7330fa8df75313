// Stands for the reducer-store library's reducer (not served): turns the state and one action into
// the next state and the effect to run.
package architecture

fun interface Reducer<State, Action> {
    fun reduce(state: State, action: Action): ReducerResult<State, Action>
}
