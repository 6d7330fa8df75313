package app.modules2

import androidx.activity.result.contract.ActivityResultContracts
import androidx.fragment.app.FragmentActivity
import app.common.ProjectUrlResolver
import java.util.concurrent.atomic.AtomicInteger
import kotlinx.coroutines.CompletableDeferred
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.channels.ProducerScope
import localstorage.LocalStorageProperty

/**
 * The system request of [permissions] from [activity]: once the user answers, the permissions are
 * kept as asked in the "permissions" store, the granted ones are published, and whether all are
 * granted is sent to [resultChannel], which then closes.
 */
class PermissionRequest(
    private val resultChannel: ProducerScope<Boolean>,
    private val controller: PermissionsController,
    private val activity: FragmentActivity,
    private val permissions: Array<String>,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        val answer = CompletableDeferred<Map<String, Boolean>>()
        val launcher = activity.activityResultRegistry.register(
            "permissions_rq#" + keys.getAndIncrement(),
            ActivityResultContracts.RequestMultiplePermissions(),
        ) { answer.complete(it) }
        try {
            launcher.launch(permissions)
            answer.await()
        } finally {
            launcher.unregister()
        }
        val store = AskedPermissionsStore((controller.dataProvider.get() as ProjectUrlResolver).storageReader)
        @Suppress("UNCHECKED_CAST")
        val asked = store.store.getValue(store, AskedPermissionsStore.delegatedProperties[0]) as LocalStorageProperty<Set<String>>
        asked.set(asked.get() + permissions)
        controller.markAsked(permissions.toList())
        resultChannel.send(controller.hasPermissions(*permissions))
        resultChannel.close()
    }

    private companion object {
        val keys = AtomicInteger()
    }
}
