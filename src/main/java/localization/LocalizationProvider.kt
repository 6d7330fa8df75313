package localization

/**
 * The localized strings under the name the translation module binds them: [LocalizationService2].
 */
interface LocalizationProvider : LocalizationService
