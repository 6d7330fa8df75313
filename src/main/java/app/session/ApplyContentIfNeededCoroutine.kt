/*
 * Runs one content step of a session: on the first pass it initializes the content, and on later
 * passes it applies whatever content the source reports as current. A coroutine class exposes this
 * step as a suspending body.
 */
package app.session

import app.log.logInfo as i
import kotlinx.coroutines.CoroutineScope
import kotlin.coroutines.Continuation

internal suspend fun ConcreteSessionManager.applyContentIfNeeded() {
        val log = logger
        // The flag is cleared only after initialize() returns, so a failed initialization is
        // retried on the next call.
        if (initializing) {
            log.i("Initializing content")
            contentInitializer.initialize()
            log.i("Finished initializing")
            initializing = false
        } else {
            log.i("Looking for content to apply")
            val contentToApply = contentSource.currentContent()
            // A null result from applyContent is logged the same way as having no content;
            // callbacks are suppressed.
            if ((contentToApply == null) || (contentSource.applyContent(contentToApply, invokeCallbacks = false) == null)) {
                log.i("No content to apply")
            }
        }
    }

/**
 * The session's content step as a coroutine body: applies the content if needed.
 */
internal class ApplyContentIfNeededCoroutine(
    private val manager: ConcreteSessionManager,
    completion: Continuation<Unit>?,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) = manager.applyContentIfNeeded()
}
