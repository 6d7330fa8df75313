package app.ui3

import androidx.compose.ui.platform.ComposeView
import androidx.lifecycle.LifecycleCoroutineScope

/**
 * Sets the main activity's overlay Compose content.
 */
interface ComposeContentBinder {
    fun bindView(composeView: ComposeView, lifecycleScope: LifecycleCoroutineScope)
}
