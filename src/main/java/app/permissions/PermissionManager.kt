package app.permissions

import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.LifecycleObserver
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import permissions.RationaleCallback
import permissions.SettingsPanelConfig

/**
 * Checks the app's runtime permissions, asks for them and keeps those it has asked for. It observes
 * the activity's lifecycle to register the settings screen's launcher when the activity is created.
 */
interface PermissionManager : LifecycleObserver {
    fun hasPermissions(vararg permissions: String): Boolean

    /**
     * Asks for [permissions] from [activity] and emits whether all are granted: the user is first
     * told why through [rationaleCallback] when the system asks for it, and permissions refused for
     * good are asked for on the settings screen of [settingsConfig], when given.
     */
    fun requestPermissions(
        activity: FragmentActivity,
        rationaleCallback: RationaleCallback?,
        settingsConfig: SettingsPanelConfig?,
        vararg permissions: String,
    ): Flow<Boolean>

    fun getAskedPermissions(): Set<String>

    /** Publishes which of [permissions] are granted after they were asked for. */
    fun markAsked(permissions: List<String>)

    /** Opens the settings screen of [settingsPanelConfig] and emits, on return, whether [permissions] are granted. */
    fun requestWithSettingsPanel(settingsPanelConfig: SettingsPanelConfig, vararg permissions: String): Flow<Boolean>

    companion object {
        /** The permissions found granted after the last request. */
        @JvmField
        val grantedPermissions = MutableStateFlow<Set<String>>(emptySet())
    }
}
