package t7

/**
 * The holder of the program's container ([app.di.locator.ServiceLocator]), under the name that
 * DIFeatureResolver and LocationRegionCondition give it.
 */
typealias CoreServices = app.di.locator.ServiceLocator
