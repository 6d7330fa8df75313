package app.interop

import localization.LocalizationService2

/** The text of the localization [key]; the key itself when the content has none. */
fun LocalizationService2.localized(key: String): String = localize(key) ?: key

/** The text of the localization [key], or [key] itself when the content has none; null without a key. */
fun LocalizationService2.localizedOrNull(key: String?): String? = key?.let { localized(it) }
