package app.permissions

import kotlinx.coroutines.flow.MutableStateFlow

/**
 * Checks the app's runtime permissions and keeps those it has asked for.
 */
interface PermissionManager {
    fun hasPermissions(vararg permissions: String): Boolean

    fun getAskedPermissions(): Set<String>

    companion object {
        /** The permissions found granted after the last request. */
        @JvmField
        val grantedPermissions = MutableStateFlow<Set<String>>(emptySet())
    }
}
