package sources

import app.store.ActionStore
import com.allevan.interfacekit.list.viewmodel.ListAction
import com.allevan.interfacekit.list.viewmodel.ListState
import kotlinx.coroutines.flow.StateFlow

/**
 * The generic list's store as its view model holds it: the list's states, also as [updates], and
 * the actions sent to it.
 */
class StateSource(private val store: ActionStore<ListState, ListAction>) : ActionStore<ListState, ListAction> by store {
    val updates: StateFlow<ListState> get() = store.state
}
