package app.modules2

import kotlinx.coroutines.channels.ProducerScope
import kotlinx.coroutines.channels.awaitClose
import permissions.SettingsPanelConfig

/**
 * The request of [permissions] through the settings screen of [config], sent to the flow it runs
 * in: the screen opens and, when the user comes back, whether the permissions are granted is sent.
 * Without a screen to open, whether they are granted now is sent.
 */
class SettingsPanelPermissionsFlow(
    private val controller: PermissionsController,
    private val config: SettingsPanelConfig,
    private val permissions: Array<out String>,
) : suspend (ProducerScope<Boolean>) -> Unit {
    override suspend fun invoke(scope: ProducerScope<Boolean>) {
        if (config.intent.resolveActivity(controller.context.packageManager) != null) {
            PermissionSettingsLauncher(config, controller, arrayOf(*permissions), scope).invoke()
        } else {
            scope.send(controller.hasPermissions(*permissions))
            scope.close()
        }
        scope.awaitClose()
    }
}
