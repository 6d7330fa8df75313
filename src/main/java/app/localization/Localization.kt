package app.localization

import app.extensions.localized
import localization.LocalizationService2

/** The texts of the program's localization. */
object Localization {
    /** The text [strings] give for [key], else the key itself. */
    fun get(strings: LocalizationService2, key: String): String = strings.localized(key)
}
