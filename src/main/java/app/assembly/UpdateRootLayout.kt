package app.assembly

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager

/**
 * Puts a new root layout fragment in place for [layout] and publishes it; see
 * [UpdateRootLayoutContinuation]. Runs on the main thread.
 */
internal fun FragmentManager.updateRootLayout(manager: ConcreteRootLayoutManager, layout: Fragment, isOnboarding: Boolean) {
    UpdateRootLayoutContinuation(this, manager, layout, isOnboarding, null).invokeSuspend(Unit)
}
