package location

/**
 * The built [iplocationcore.IPLocationInitializer], under the name that IPLocationService gives
 * it.
 */
typealias IPLocationProvider = iplocationcore.IPLocationInitializer
