package localization

/**
 * The localized strings of the applied content's locale.
 */
interface LocalizationService2 {
    /** The text localized under [key]; null when the content has none. */
    fun localize(key: String): String?
}
