package localization

/**
 * The localized strings under the name the editorial module resolves them: [LocalizationService2].
 */
interface LocalizationService : LocalizationService2
