package util

import localization.LocalizationService2

/** The text of localization [key], the key itself when it has none; null for no key. */
fun LocalizationService2.localize(key: String?): String? = key?.let { localize(it) ?: it }
