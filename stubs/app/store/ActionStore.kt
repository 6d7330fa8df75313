// Stands for the reducer-store library's store (not served): holds the state and takes actions,
// which it reduces one at a time in the order they were dispatched.
package app.store

import kotlinx.coroutines.flow.StateFlow

interface ActionStore<State, Action> {
    val state: StateFlow<State>

    fun dispatch(action: Action)
}
