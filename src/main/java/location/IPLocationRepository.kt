package location

/**
 * The built [iplocationcore.IPLocationConfigurationHolder], under the name that IPLocationService
 * gives it.
 */
typealias IPLocationRepository = iplocationcore.IPLocationConfigurationHolder
