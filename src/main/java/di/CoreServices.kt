package di

/**
 * The holder of the program's container ([app.di.locator.ServiceLocator]), under the name that
 * TimeCondition gives it.
 */
typealias CoreServices = app.di.locator.ServiceLocator
