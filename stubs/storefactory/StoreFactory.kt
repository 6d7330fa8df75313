// Stands for the reducer-store library's store constructor (not served). The store reduces queued
// actions one by one on its scope, runs each result's effect there and dispatches the effect's
// actions back; what a reducer or effect throws goes to the exception handler, the state stays.
package storefactory

import app.store.ActionStore
import architecture.ExceptionHandler
import architecture.Reducer
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch

object StoreFactory {
    @JvmStatic
    fun <State, Action> create(
        initialState: State,
        reducer: Reducer<State, Action>,
        exceptionHandler: ExceptionHandler,
        storeScope: CoroutineScope,
    ): ActionStore<State, Action> = QueuedStore(initialState, reducer, exceptionHandler, storeScope)

    private class QueuedStore<State, Action>(
        initialState: State,
        private val reducer: Reducer<State, Action>,
        private val exceptionHandler: ExceptionHandler,
        private val storeScope: CoroutineScope,
    ) : ActionStore<State, Action> {
        private val mutableState = MutableStateFlow(initialState)
        private val queue = Channel<Action>(Channel.UNLIMITED)

        override val state: StateFlow<State> = mutableState.asStateFlow()

        init {
            storeScope.launch {
                for (action in queue) reduce(action)
            }
        }

        override fun dispatch(action: Action) {
            queue.trySend(action)
        }

        private fun reduce(action: Action) {
            val result = try {
                reducer.reduce(mutableState.value, action)
            } catch (exception: Exception) {
                exceptionHandler.handleException(exception)
                return
            }
            mutableState.value = result.state
            storeScope.launch {
                try {
                    result.effect.run().collect { dispatch(it) }
                } catch (exception: CancellationException) {
                    throw exception
                } catch (exception: Exception) {
                    exceptionHandler.handleException(exception)
                }
            }
        }
    }
}
