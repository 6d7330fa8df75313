package app.interop

import localization.LocalizationService2

/** A localization key's text in the locale (the key itself when the content has none). */
object StringLocalizer {
    @JvmStatic
    fun localize(strings: LocalizationService2, key: String): String = strings.localize(key) ?: key
}
