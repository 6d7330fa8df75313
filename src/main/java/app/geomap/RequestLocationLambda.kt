/*
 * Centres the map on the user's location, asking for location permission first if it has not been
 * granted. When permission is missing, the current permission state is tracked, and then a request
 * with a rationale dialog and a settings dialog is made. Only a granted result starts location
 * listening and moves the camera.
 */
package app.geomap

import android.annotation.SuppressLint
import android.content.Intent
import android.net.Uri
import android.provider.Settings
import androidx.lifecycle.lifecycleScope
import com.allevan.app.R
import permission.PermissionRationale as PermissionDialog
import permissions.SettingsPanelConfig as PermissionSettingsDialog
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.launch

@SuppressLint("MissingPermission")
internal suspend fun GeoMapFragment.requestLocationLambda() {
    if (viewModel.permissions.isGranted) {
        moveToCurrentLocation()
        return
    }

    // A fragment with no activity returns here, before anything is tracked or requested.
    val activity = activity ?: return

    analytics.track(
        PermissionEvent(
            viewModel.permissions.current(),
        ),
    )

    // The request returns a flow, and first() suspends until its first emitted value, which
    // decides whether location handling goes ahead.
    if (viewModel.permissions.request(
            activity = activity,
            rationale =
            PermissionDialog(
                title = activity.resources.getString(
                    R.string.location_rationale_title,
                    activity.applicationInfo.loadLabel(activity.packageManager).toString(),
                ),
                description = activity.resources.getString(R.string.location_rationale_message),
                positiveButton = viewModel.localization.localize("common.ok"),
            ),
            settingsDialog =
            PermissionSettingsDialog(
                title = viewModel.localization.localize("maps.geoMap.location_denied.title"),
                body = viewModel.localization.localize("maps.geoMap.location_denied.message"),
                settings = viewModel.localization.localize("common.settings"),
                cancel = viewModel.localization.localize("common.cancel"),
                settingsIntent = Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS).apply {
                    // The package URI points the settings screen at this app's own details page.
                    data = Uri.parse("package:${activity.packageName}")
                }
            ),
            false,
        ).first()
    ) {
        // Launching returns at once, so moveToCurrentLocation runs without waiting for
        // listenToLocation.
        viewLifecycleOwner.lifecycleScope.launch {
            listenToLocation()
        }
        moveToCurrentLocation()
    }
}
