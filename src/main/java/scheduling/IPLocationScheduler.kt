package scheduling

/**
 * The built [iplocationcore.IPLocationInitializer], under the name that
 * IPLocationRestrictedAreaCondition gives it.
 */
typealias IPLocationScheduler = iplocationcore.IPLocationInitializer
