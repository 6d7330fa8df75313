/*
 * Tests the store that StoreFactory builds, on plain JVM threads with a list of strings as state.
 * Actions are dispatched, the reducer returns the new state plus any follow-up actions, and the
 * test waits on the state flow until the list reaches a given size. The cases cover ordering,
 * follow-up actions fed back into the store, reducer exceptions passed to the handler, and a
 * composite reducer.
 */
package app.store

import architecture.ExceptionHandler
import architecture.Reducer
import architecture.withActions
import architecture.withoutEffect
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.asCoroutineDispatcher
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withTimeout
import org.junit.Assert.assertEquals
import org.junit.Test
import java.util.concurrent.Executors
import storefactory.StoreFactory

class StoreTest {
    // Left running after each test: cancelling a coroutine outside Robolectric makes
    // kotlinx-coroutines probe android.os.Build, whose failed start then breaks the Robolectric
    // tests in the same JVM. The threads are daemons.
    private val scope = CoroutineScope(SupervisorJob() + threads)
    /**
     * Locked on every write and read, since the handler may run on a pool thread.
     */
    private val handled = mutableListOf<Throwable>()
    private val handler = ExceptionHandler { synchronized(handled) { handled.add(it) } }

    /**
     * Every store starts from an empty list and shares this test's scope and handler.
     */
    private fun <A> store(reducer: Reducer<List<String>, A>) =
        StoreFactory.create(emptyList(), reducer, handler, scope)

    /**
     * Waits up to five seconds for the first state with at least size entries and returns it; a
     * state that never grows fails with a timeout.
     */
    private fun ActionStore<List<String>, *>.awaitSize(size: Int) =
        runBlocking { withTimeout(5_000) { state.first { it.size >= size } } }

    @Test
    fun actionsReduceToTheNewStateInOrder() {
        val store = store(Reducer<List<String>, Int> { state, action -> withoutEffect(state + "$action") })
        (1..200).forEach(store::dispatch)

        // Two hundred dispatches must come out as 1 to 200 in order, despite four pool threads.
        assertEquals((1..200).map { "$it" }, store.awaitSize(200))
    }

    @Test
    fun anEffectsActionsAreDispatchedBack() {
        val store = store(Reducer<List<String>, String> { state, action ->
            if (action == "load") withActions(state + action, "loaded", "shown") else withoutEffect(state + action)
        })
        // One dispatch yields three entries: load from the reducer, then loaded and shown from its
        // effect, each appended by the else branch.
        store.dispatch("load")

        assertEquals(listOf("load", "loaded", "shown"), store.awaitSize(3))
    }

    @Test
    fun aReducerExceptionGoesToTheHandlerAndTheStateStays() {
        val store = store(Reducer<List<String>, String> { state, action ->
            check(action != "boom") { "cannot reduce $action" }
            withoutEffect(state + action)
        })
        listOf("a", "boom", "b").forEach(store::dispatch)

        // boom throws inside the reducer and the state is kept, so b is appended to [a].
        assertEquals(listOf("a", "b"), store.awaitSize(2))
        assertEquals(listOf("cannot reduce boom"), synchronized(handled) { handled.map { it.message } })
    }

    @Test
    fun compositeReducersRunInTurnAndMergeTheirEffects() {
        val first = Reducer<List<String>, String> { state, action ->
            if (action == "go") withActions(state + "first", "from-first") else withoutEffect(state)
        }
        val second = Reducer<List<String>, String> { state, action ->
            if (action == "go") withActions(state + "second", "from-second") else withoutEffect(state + action)
        }
        // For go, first appends "first" and second appends "second" to that result, and each adds
        // one follow-up action. Those are reduced later: first leaves the state as it is and
        // second appends the action, giving four entries. Their order is not fixed, so they are
        // compared as a set.
        val store = store(CompositeReducer(listOf(first, second)))
        store.dispatch("go")

        val state = store.awaitSize(4)
        assertEquals(listOf("first", "second"), state.take(2))
        assertEquals(setOf("from-first", "from-second"), state.drop(2).toSet())
    }

    private companion object {
        /**
         * A fixed pool of four daemon threads, shared by all tests through the companion, since
         * the scope is never cancelled.
         */
        val threads = Executors.newFixedThreadPool(4) { Thread(it).apply { isDaemon = true } }
            .asCoroutineDispatcher()
    }
}
