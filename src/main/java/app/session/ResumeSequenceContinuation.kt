/*
 * Runs three steps in order, joining each one before the next: apply content if needed, suspend
 * with stream updates, then apply content again.
 */
package app.session

import kotlinx.coroutines.launch

internal suspend fun ConcreteSessionManager.resumeSequence() {
    val applyContentIfNeeded = scope.launch(block = ApplyContentIfNeededCoroutine(this, null))
    applyContentIfNeeded.join()

    val suspension = suspendSequence(updateStreams = true)
    suspension?.job?.join()

    val finalApplyContentIfNeeded = scope.launch(block = ApplyContentIfNeededCoroutine(this, null))
    finalApplyContentIfNeeded.join()
}
