/*
 * Suspends until the view model's state flow emits, then returns that first state.
 */
package app.list.favorites

import kotlinx.coroutines.flow.first
import com.allevan.interfacekit.list.viewmodel.ListViewModel
import kotlinx.coroutines.CoroutineScope

suspend fun CoroutineScope.saveStateCoroutine(model: ListViewModel) =
    model.stateHolder.state.first()
