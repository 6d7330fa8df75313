/*
 * Pauses through suspendSequence without stream updates, and waits for its job when one is
 * returned.
 */
package app.session

import app.log.logInfo as log

internal suspend fun ConcreteSessionManager.pauseSequence() {
    logger.log("starting pause")

    val suspension = suspendSequence(updateStreams = false)
    suspension?.job?.join()

    logger.log("pause done")
}
