package themeui

import androidx.compose.runtime.Composable

/**
 * Builds Compose content of the app's views (widgets, headers) inside the app's Compose theme.
 */
interface ViewBuilder {
    @Composable
    fun build(content: @Composable () -> Unit)
}
