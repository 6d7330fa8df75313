package styling

import androidx.compose.runtime.ProvidableCompositionLocal
import androidx.compose.runtime.staticCompositionLocalOf
import app.di.binding.BindingParams
import app.di.locator.ServiceLocator
import app.util.unwrap
import com.allevan.interfacekit.textstyle.subsystem.ResolvedTextStyle
import com.allevan.interfacekit.textstyle.subsystem.TextStyleRepository

/**
 * Finds the text style of a style path, as composables read it through [LocalTextStyles].
 */
interface TextStyleLookup {
    fun lookup(
        path: List<String>,
        type: ResolvedTextStyle.TextStyleType,
        fallbacks: List<ResolvedTextStyle>,
    ): ResolvedTextStyle
}

/** The text styles of the composition; the program's text style repository unless provided. */
val LocalTextStyles: ProvidableCompositionLocal<TextStyleLookup> = staticCompositionLocalOf {
    unwrap(ServiceLocator.container.resolve(TextStyleRepository::class, Unit, BindingParams())) as TextStyleRepository
}
