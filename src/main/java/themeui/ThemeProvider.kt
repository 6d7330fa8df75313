package themeui

import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.ProvidableCompositionLocal
import app.imageservice.ImageClient
import com.allevan.interfacekit.color.repository.ColorRepository
import com.allevan.interfacekit.textstyle.subsystem.TextStyleRepository
import localization.LocalizationService2
import styling.LocalTextStyles
import texts.ContentLocalizer

/**
 * The app's Compose theme around Compose content: its content finds the content's colours
 * ([ColorFromLevels]: a colour by its path in the colour overrides, else the given default), text
 * styles ([TextStyleResolverFunction]: a style by its path in the text style tree, else the
 * fallbacks, else the given preset), localization and, when given, the image client in
 * [CompositionLocals]; the text style nodes' Compose styles read the text styles in
 * [LocalTextStyles].
 */
open class ThemeProvider(
    @JvmField val colors: ColorRepository,
    @JvmField val textStyles: TextStyleRepository,
    private val localization: LocalizationService2 = ContentLocalizer,
    private val images: ImageClient? = null,
) : ViewBuilder {
    @Composable
    fun Provide(content: @Composable () -> Unit) {
        val values = listOfNotNull(
            local(CompositionLocals.firstLocal) provides ColorFromLevels(this),
            local(CompositionLocals.secondLocal) provides TextStyleResolverFunction(this),
            local(CompositionLocals.thirdLocal) provides localization,
            images?.let { local(CompositionLocals.fourthLocal) provides it },
            LocalTextStyles provides textStyles,
        )
        CompositionLocalProvider(*values.toTypedArray()) {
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
