package app.geomap

import androidx.fragment.app.FragmentActivity
import app.location3.LocationService
import app.permission.LocationPermissionStatus
import kotlinx.coroutines.flow.Flow
import permissions.RationaleCallback
import permissions.SettingsPanelConfig

/**
 * The geo map's location permission, through the location service: whether it is granted, as it
 * stands now, and its request with the rationale shown first and the settings screen for a
 * permission refused for good.
 */
class LocationPermissions(private val service: LocationService) {
    val isGranted: Boolean get() = service.hasLocationPermission()

    fun current(): LocationPermissionStatus = service.permissionStatus

    /** Asks [activity] for location permission (in the background too with [background]) and emits whether it is granted. */
    fun request(
        activity: FragmentActivity,
        rationale: RationaleCallback,
        settingsDialog: SettingsPanelConfig,
        background: Boolean,
    ): Flow<Boolean> = service.requestPermissions(activity, rationale, settingsDialog, background)
}
