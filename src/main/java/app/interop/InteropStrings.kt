package app.interop

import localization.LocalizationService2

/**
 * Content texts given as localization keys: the text of a key in the content's locale, else the
 * key itself.
 */
object InteropStrings {
    /** [key]'s text; null for no key. */
    @JvmStatic
    fun describe(localizationService: LocalizationService2, key: String?): String? = key?.let { translate(localizationService, it) }

    @JvmStatic
    fun translate(localizationService: LocalizationService2, key: String): String = localizationService.localize(key) ?: key
}
