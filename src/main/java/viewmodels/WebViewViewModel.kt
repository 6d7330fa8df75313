package viewmodels

import androidx.lifecycle.ViewModel
import app.device.DeviceInfo
import app.di.binding.BindingParams
import app.di.locator.ServiceLocator
import app.permissions.PermissionManager
import app.util.unwrap

/**
 * What a web page screen's downloads need: the device's build and the permission requests.
 */
class WebViewViewModel : ViewModel() {
    val buildInfo: DeviceInfo by lazy {
        unwrap(ServiceLocator.container.resolve(DeviceInfo::class, Unit, BindingParams())) as DeviceInfo
    }

    val permissionRequester: PermissionManager by lazy {
        unwrap(ServiceLocator.container.resolve(PermissionManager::class, Unit, BindingParams())) as PermissionManager
    }
}
