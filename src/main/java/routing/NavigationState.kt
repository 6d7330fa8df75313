package routing

import androidx.activity.OnBackPressedCallback
import androidx.fragment.app.Fragment
import kotlinx.coroutines.flow.MutableStateFlow

/**
 * Navigation state shared by the main activity and the features it hosts.
 */
class NavigationState {
    companion object {
        /** A feature's own back handling; while enabled it takes the back press. */
        @JvmField
        var backCallback: OnBackPressedCallback? = null

        /** The route being shown. */
        @JvmField
        val current = MutableStateFlow<Any?>(null)

        /** The last navigation update; cleared when a root layout attaches. */
        @JvmField
        var lastUpdate: Any? = null

        /** The root layout fragment in place. */
        @JvmField
        val currentLayout = MutableStateFlow<Fragment?>(null)
    }
}
