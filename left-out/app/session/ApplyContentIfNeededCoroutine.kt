package app.session

import app.logging.i

private class ConcreteSessionManager {
    internal suspend fun applyContentIfNeeded() {
        val log = logger
        if (initializing) {
            log.i("Initializing content")
            contentInitializer.initialize()
            log.i("Finished initializing")
            // Cleared only after initialize() returns, so if it throws, the next call initializes
            // again.
            initializing = false
        } else {
            log.i("Looking for content to apply")
            val contentToApply = contentSource.currentContent
            // A null result from applyContent counts as nothing applied.
            if ((contentToApply == null) || (contentSource.applyContent(contentToApply, invokeCallbacks = false) == null)) {
                log.i("No content to apply")
            }
        }
    }
}
