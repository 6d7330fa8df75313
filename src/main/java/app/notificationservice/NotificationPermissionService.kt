package app.notificationservice

import android.content.Context
import android.content.Intent
import app.permission.AuthorizationStatus
import kotlinx.coroutines.flow.Flow

/**
 * The notification permission: its status now and as it changes, and the system settings where
 * the user changes it.
 */
interface NotificationPermissionService {
    val permissionState: AuthorizationStatus

    fun observePermissionState(): Flow<AuthorizationStatus>

    fun settingsIntent(context: Context): Intent
}
