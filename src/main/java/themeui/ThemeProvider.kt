package themeui

import androidx.compose.runtime.Composable

/**
 * The app's Compose theme around Compose content. The theme's colour and text style resolvers
 * (ColorFromLevels, TextStyleResolverFunction, CompositionLocals) still wait, so [Provide] shows
 * its content with Compose's own defaults.
 */
class ThemeProvider {
    @Composable
    fun Provide(content: @Composable () -> Unit) {
        content()
    }
}
