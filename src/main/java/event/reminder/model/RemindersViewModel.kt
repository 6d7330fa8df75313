package event.reminder.model

import android.Manifest
import android.content.Context
import android.os.Build
import androidx.core.app.NotificationManagerCompat
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.ViewModel
import app.common.ProjectUrlResolver
import app.event.EventConfigurationHolder
import app.notificationservice.NotificationPermissionService
import app.permission.AuthorizationStatus
import app.permissions.PermissionManager
import binding.LazyBinding
import event.flags.Flags
import kotlinx.coroutines.flow.first
import localstorage.LocalStorageProperty
import storage.ProjectStorage

/**
 * The reminders picker's state: the event configuration with the lead times offered, the
 * project's event storage with the lead time kept ([store]) and whether the user allowed
 * notifications for the reminders ([input]), and the notifications' permission.
 */
class RemindersViewModel(
    val configRepository: EventConfigurationHolder,
    private val project: LazyBinding<ProjectUrlResolver>,
    private val permissionManager: PermissionManager,
    private val notificationPermission: NotificationPermissionService,
) : ViewModel() {
    val stored: Lazy<ProjectStorage> = lazy { ProjectStorage.of(project.resolve().projectConfig) }

    val store: LocalStorageProperty<Int?> get() = stored.value.reminderLeadTime

    val input: LocalStorageProperty<Flags.State> get() = stored.value.remindersState

    /** Whether the app may show notifications. */
    fun isEnabled(context: Context): Boolean =
        notificationPermission.permissionState == AuthorizationStatus.Authorized &&
            NotificationManagerCompat.from(context).areNotificationsEnabled()

    /**
     * Asks from [activity] for the notifications' permission (none is asked for before Android
     * 13) and, once it is granted, keeps that the user allowed the reminders.
     */
    suspend fun confirm(activity: FragmentActivity): Boolean {
        val permissions = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) arrayOf(Manifest.permission.POST_NOTIFICATIONS) else emptyArray()
        val granted = permissionManager.requestPermissions(activity, null, null, *permissions).first()
        if (granted) input.set(Flags.State.REMINDERS)
        return granted
    }
}
