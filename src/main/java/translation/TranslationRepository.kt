package translation

import com.allevan.core.localization.recipe.LocalizationConfiguration
import java.io.File

/**
 * The translations of the applied content: its locales and, per locale, the localized strings
 * by key.
 */
interface TranslationRepository {
    /** The locales of the applied content; null while none is applied. */
    val configuration: LocalizationConfiguration?

    /** Takes the translations of the content built in [folder]. */
    fun apply(folder: File, configuration: LocalizationConfiguration)

    /** The strings of [locale]; empty when the content has none for it. */
    fun strings(locale: String): Map<String, String>
}
