/*
 * Hands each coroutine block to a dispatcher that kotlinx builds once over the given executor, so
 * coroutines using this dispatcher run on that executor's threads.
 */
package dispatch

import java.util.concurrent.ExecutorService
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Runnable
import kotlinx.coroutines.asCoroutineDispatcher

/** Runs coroutines on the given executor (kotlinx's dispatcher over it). */
class ExecutorDispatcher(executor: ExecutorService) : CoroutineDispatcher() {
    private val dispatcher = executor.asCoroutineDispatcher()

    override fun dispatch(context: CoroutineContext, block: Runnable) = dispatcher.dispatch(context, block)
}
