package app.texts

import app.extensions.localized
import localization.LocalizationService2

/** The text these strings give for [key], else the key itself. */
fun LocalizationService2.resolve(key: String): String = localized(key)
