@file:JvmName("Translate")

package localization

/** The text localized under [key], or the key itself when the content has none. */
fun LocalizationService2.translate(key: String): String = localize(key) ?: key
