package extensions

import app.di.locator.ServiceLocator
import app.log.logError
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.flow.Flow

/**
 * Collects the flow, running [action] for each value; a value whose action fails is logged and
 * collection goes on with the next.
 */
suspend fun <T> Flow<T>.safeCollect(action: suspend (T) -> Unit) = collect { value ->
    try {
        action(value)
    } catch (e: CancellationException) {
        throw e
    } catch (e: Exception) {
        ServiceLocator.container.logger.logError("Flow collection failed", e)
    }
}
