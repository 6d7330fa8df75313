package app.modules2

import androidx.appcompat.app.AlertDialog
import androidx.core.app.ActivityCompat
import androidx.fragment.app.FragmentActivity
import kotlinx.coroutines.channels.ProducerScope
import kotlinx.coroutines.channels.awaitClose
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.suspendCancellableCoroutine
import kotlin.coroutines.resume
import permissions.RationaleCallback
import permissions.SettingsPanelConfig

/**
 * The request of [permissions] from [activity], sent to the flow it runs in: granted ones need no
 * request; when the system says the user should be told why, the rationale step comes first and
 * may end it; permissions asked for before that the system no longer shows a request for go to the
 * settings screen, when one is given (after its prompt, when it has one); else the system request runs.
 */
class PermissionsRequestFlow(
    private val permissions: Array<out String>,
    private val controller: PermissionsController,
    private val activity: FragmentActivity,
    private val rationaleCallback: RationaleCallback?,
    private val settingsConfig: SettingsPanelConfig?,
) : suspend (ProducerScope<Boolean>) -> Unit {
    override suspend fun invoke(scope: ProducerScope<Boolean>) {
        val rationale = permissions.any { ActivityCompat.shouldShowRequestPermissionRationale(activity, it) }
        val asked = controller.getAskedPermissions()
        val granted = when {
            controller.hasPermissions(*permissions) -> true
            rationale && rationaleCallback != null && !rationaleCallback.showRationale(permissions.toList()) -> false
            !rationale && settingsConfig != null && permissions.any { it in asked } ->
                askForSettings(settingsConfig) && controller.requestWithSettingsPanel(settingsConfig, *permissions).first() as Boolean
            // The request sends its outcome and closes the flow.
            else -> null
        }
        if (granted == null) {
            PermissionRequestTask(controller, scope, activity, arrayOf(*permissions)).invoke()
        } else {
            scope.send(granted)
            scope.close()
        }
        scope.awaitClose()
    }

    /** Whether the user goes on to the settings screen: without a prompt at once, else as the prompt's answer. */
    private suspend fun askForSettings(config: SettingsPanelConfig): Boolean {
        val prompt = config.prompt ?: return true
        return suspendCancellableCoroutine { continuation ->
            val dialog = AlertDialog.Builder(activity)
                .setTitle(prompt.title)
                .setMessage(prompt.body)
                .setPositiveButton(prompt.settings) { _, _ -> continuation.resume(true) }
                .setNegativeButton(prompt.cancel) { dialog, _ -> dialog.cancel() }
                .setOnCancelListener { if (continuation.isActive) continuation.resume(false) }
                .show()
            continuation.invokeOnCancellation { dialog.dismiss() }
        }
    }
}
