@file:JvmName("Localize")

package interop

import localization.LocalizationService2

/** The text localized under [key]; null when there is no key or the content has no text for it. */
fun LocalizationService2.localizeOrNull(key: String?): String? = key?.let { localize(it) }
