package app.config

/**
 * The localization service ([localization.LocalizationService2]), under the name that
 * LocationPermissionController gives it.
 */
typealias ConfigurationHost = localization.LocalizationService2
