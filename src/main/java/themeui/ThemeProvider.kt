package themeui

import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.ProvidableCompositionLocal
import com.allevan.interfacekit.color.repository.ColorRepository
import com.allevan.interfacekit.textstyle.subsystem.TextStyleRepository
import styling.LocalTextStyles
import texts.ContentLocalizer

/**
 * The app's Compose theme around Compose content: its content finds the content's colours
 * ([ColorFromLevels]: a colour by its path in the colour overrides, else the given default), text
 * styles ([TextStyleResolverFunction]: a style by its path in the text style tree, else the
 * fallbacks, else the given preset) and localization in [CompositionLocals]; the text style nodes'
 * Compose styles read the text styles in [LocalTextStyles].
 */
class ThemeProvider(
    @JvmField val colors: ColorRepository,
    @JvmField val textStyles: TextStyleRepository,
) : ViewBuilder {
    @Composable
    fun Provide(content: @Composable () -> Unit) {
        CompositionLocalProvider(
            local(CompositionLocals.firstLocal) provides ColorFromLevels(this),
            local(CompositionLocals.secondLocal) provides TextStyleResolverFunction(this),
            local(CompositionLocals.thirdLocal) provides ContentLocalizer,
            LocalTextStyles provides textStyles,
        ) {
            content()
        }
    }

    @Composable
    override fun build(content: @Composable () -> Unit) = Provide(content)

    private companion object {
        @Suppress("UNCHECKED_CAST")
        fun local(local: ProvidableCompositionLocal<*>) = local as ProvidableCompositionLocal<Any?>
    }
}
