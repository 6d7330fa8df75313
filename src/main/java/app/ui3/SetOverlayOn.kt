/*
 * Mirrors each passcode emission into the stored draftContent preference once root layout state is
 * non-null. When the new value is null but the stored one is not, a signed-out alert is shown
 * before storing.
 */
package app.ui3

import app.assembly.RootLayoutState
import app.storage.preferences
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.combine

class SetOverlayOn internal constructor(private val owner: ContentViewBinder) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        combine(
            owner.settings.observePasscode(),
            RootLayoutState.stateFlow
        ) { draftContent, layoutState -> draftContent to layoutState }.collectLatest { (draftContent, layoutState) ->
            // Nothing to do until the layout state is available
            if (layoutState == null) return@collectLatest
            val previousDraftContent = owner.colorProvider.storage.preferences.draftContent.get()
            // Example: stored non-null and new null shows the alert; stored null and new null does
            // not, since the values match.
            if (draftContent == null &&
                    draftContent != previousDraftContent) {
                owner.router.showAlert(
                    title = owner.tracker.localize("interfaceKit.toggle_draft_content.signed_out.title"),
                    message = owner.tracker.localize("interfaceKit.toggle_draft_content.signed_out.message"),
                    positiveText = owner.tracker.localize("common.ok")
                )
            }
            owner.colorProvider.storage.preferences.draftContent.set(draftContent)
        }
    }
}
