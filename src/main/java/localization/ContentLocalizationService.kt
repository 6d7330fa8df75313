package localization

import android.content.Context
import translation.TranslationRepository
import java.util.Locale

/**
 * The strings of the applied content in the user's language: the first of the device's locales
 * whose language the content has, else the content's default locale. A key that locale lacks is
 * taken from the default locale; one that neither has gives null.
 */
class ContentLocalizationService(
    private val context: Context,
    private val repository: TranslationRepository,
) : LocalizationProvider {
    override fun localize(key: String): String? {
        val configuration = repository.configuration ?: return null
        val deviceLocales = context.resources.configuration.locales
        val locale = (0 until deviceLocales.size()).firstNotNullOfOrNull { index ->
            // Matched by language only, so a device en-GB takes the content's en-US.
            configuration.locales.firstOrNull { Locale.forLanguageTag(it).language == deviceLocales[index].language }
        } ?: configuration.defaultLocale
        return repository.strings(locale)[key] ?: repository.strings(configuration.defaultLocale)[key]
    }
}
