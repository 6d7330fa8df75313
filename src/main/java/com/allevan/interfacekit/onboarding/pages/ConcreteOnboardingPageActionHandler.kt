package com.allevan.interfacekit.onboarding.pages

import android.Manifest
import android.os.Build
import androidx.fragment.app.Fragment
import app.analytics2.NotificationPermissionEvent
import app.commands.CommandHandler
import app.di.binding.BindingParams
import app.di.locator.ServiceLocator
import app.notificationservice.NotificationPermissionService
import app.util.unwrap
import tracking.track
import app.device.DeviceInfo
import app.onboarding2.OnboardingPageActionHandler
import app.permissions.PermissionManager
import com.allevan.interfacekit.navigation.route.Route
import com.allevan.interfacekit.navigation.route.RouteNavigator
import kotlinx.coroutines.flow.first

/**
 * Runs the action of an onboarding page's button from the page [origin] and answers whether the
 * page is completed by it: a permission action asks for its permissions (those the device's
 * system version has) and completes the page whatever the answer; Complete completes it; Execute
 * runs its command and completes it; Present presents its feature over the page, which stays.
 * The notification permission's answer is tracked as `permission/notifications`.
 */
class ConcreteOnboardingPageActionHandler(
    private val navigator: RouteNavigator,
    private val commandHandler: CommandHandler,
    private val permissionManager: PermissionManager,
    private val deviceInfo: DeviceInfo,
) : OnboardingPageActionHandler {
    override suspend fun executeAction(onboardingPageAction: OnboardingPageAction, origin: Fragment): Any =
        execute(onboardingPageAction, origin)

    private suspend fun execute(action: OnboardingPageAction, origin: Fragment): Boolean = when (action) {
        is OnboardingPageAction.BluetoothPermission -> request(
            origin,
            if (deviceInfo.sdkVersion >= Build.VERSION_CODES.S) {
                arrayOf(Manifest.permission.BLUETOOTH_SCAN, Manifest.permission.BLUETOOTH_CONNECT)
            } else {
                emptyArray()
            },
        )
        is OnboardingPageAction.LocationPermission ->
            request(origin, arrayOf(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION))
        is OnboardingPageAction.NotificationPermission -> request(
            origin,
            if (deviceInfo.sdkVersion >= Build.VERSION_CODES.TIRAMISU) arrayOf(Manifest.permission.POST_NOTIFICATIONS) else emptyArray(),
        ).also {
            // The answer is tracked as the notifications' status.
            val status = (unwrap(ServiceLocator.container.resolve(NotificationPermissionService::class, Unit, BindingParams())) as NotificationPermissionService).permissionState
            ServiceLocator.container.track(NotificationPermissionEvent(status))
        }
        is OnboardingPageAction.Complete -> true
        is OnboardingPageAction.Execute -> {
            commandHandler.execute(action.command, origin)
            true
        }
        is OnboardingPageAction.Present -> {
            navigator.navigate(Route.Present(action.feature), origin)
            false
        }
    }

    private suspend fun request(origin: Fragment, permissions: Array<String>): Boolean {
        permissionManager.requestPermissions(origin.requireActivity(), null, null, *permissions).first()
        return true
    }
}
