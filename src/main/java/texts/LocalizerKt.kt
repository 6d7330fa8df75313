@file:JvmName("LocalizerKt")

package texts

import androidx.compose.runtime.staticCompositionLocalOf
import app.di.binding.BindingParams
import app.di.locator.ServiceLocator
import app.util.unwrap
import localization.LocalizationService2

/**
 * The content's localization, looked up each time a text is localized.
 */
object ContentLocalizer : LocalizationService2 {
    override fun localize(key: String): String? =
        (unwrap(ServiceLocator.container.resolve(LocalizationService2::class, Unit, BindingParams())) as LocalizationService2)
            .localize(key)
}

/** The localization that Compose content localizes its texts with. */
val LocalLocalizer = staticCompositionLocalOf<LocalizationService2> { ContentLocalizer }

/** The text [localizer] localizes under [key], else the key itself; null without a key. */
fun localize(localizer: LocalizationService2, key: String?): String? = key?.let { localizer.localize(it) ?: it }
