package app.modules2

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.channels.ProducerScope

/**
 * Waits for the settings screen's outcome (whether the permissions are granted on return) and
 * sends it to [resultChannel], which then closes.
 */
class SettingsPanelResultJob(
    private val resultChannel: ProducerScope<Boolean>,
    private val controller: PermissionsController,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        resultChannel.send(controller.requestChannel.receive() as Boolean)
        resultChannel.close()
    }
}
