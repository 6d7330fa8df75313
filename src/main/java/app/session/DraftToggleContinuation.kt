/*
 * Logs the resume, refreshes draft content, then starts a root layout update.
 */
package app.session

import app.log.logInfo as log

internal suspend fun ConcreteSessionManager.resumeAfterDraftToggle(reason: String) {
    logger.log("Resume after draft content toggle")
    refreshDraftContent()
    rootLayoutFactory.launchUpdate()
}
