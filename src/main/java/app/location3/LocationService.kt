package app.location3

import androidx.fragment.app.FragmentActivity
import app.permission.LocationPermissionStatus
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.StateFlow
import permissions.RationaleCallback
import permissions.SettingsPanelConfig

/**
 * Location permissions and the regions watched while they are granted.
 */
interface LocationService {
    /** The location permission the app holds now. */
    val permissionStatus: LocationPermissionStatus

    /** The location permission as last refreshed. */
    val observePermissionState: StateFlow<LocationPermissionStatus>

    /**
     * Asks [activity] for location permission, in the background too when [background] is set, and
     * emits whether it is granted.
     */
    fun requestPermissions(
        activity: FragmentActivity,
        callback: RationaleCallback,
        rationale: SettingsPanelConfig,
        background: Boolean,
    ): Flow<Boolean>

    /** Whether precise or approximate location is granted. */
    fun hasLocationPermission(): Boolean

    /**
     * Re-reads the permissions and keeps the watched regions in step; suspends while it follows
     * the region requests.
     */
    suspend fun refreshPermissions()
}
