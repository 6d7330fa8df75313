package permission

import app.di.binding.BindingParams
import app.di.locator.ServiceLocator
import app.util.unwrap
import com.allevan.interfacekit.navigation.route.RouteNavigator
import kotlinx.coroutines.suspendCancellableCoroutine
import permissions.RationaleCallback
import kotlin.coroutines.resume

/**
 * The rationale of a permission request shown as an alert over the current screen: [title],
 * [description] and the [positiveButton] that lets the request go on; closing it otherwise ends
 * the request.
 */
class PermissionRationale(
    private val title: String,
    private val description: String,
    private val positiveButton: String?,
) : RationaleCallback {
    override suspend fun showRationale(permissions: List<String>): Boolean = suspendCancellableCoroutine { continuation ->
        (unwrap(ServiceLocator.container.resolve(RouteNavigator::class, Unit, BindingParams())) as RouteNavigator)
            .showAlert(title, description, positiveButton, null, { continuation.resume(true) }) { if (continuation.isActive) continuation.resume(false) }
    }
}
