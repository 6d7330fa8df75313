package servicelocator

/**
 * The holder of the program's container ([app.di.locator.ServiceLocator]), under the name that
 * IPLocationService gives it.
 */
typealias CoreServices = app.di.locator.ServiceLocator
