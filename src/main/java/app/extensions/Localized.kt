package app.extensions

import localization.LocalizationService2

/** The text the localization gives for [key], else the key itself. */
fun LocalizationService2.localized(key: String): String = localize(key) ?: key
