package settings

/**
 * The localization service ([localization.LocalizationService2]), under the name that
 * LocationListViewModel gives it.
 */
typealias Settings = localization.LocalizationService2
