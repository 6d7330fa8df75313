package app.assembly

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import kotlinx.coroutines.flow.Flow

/**
 * Implementations return the flow of root layout fragments for the given host and restore flag.
 */
interface RootLayoutFactory {

    fun createRootLayout(layout: FragmentManager, onboarding: Boolean): Flow<Fragment>

    suspend fun launchUpdate()
}
