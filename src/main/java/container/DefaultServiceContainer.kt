package container

/**
 * The program's container ([app.di.container.DefaultContainer]), under the name that
 * IsInMyLocationsCondition gives it.
 */
typealias DefaultServiceContainer = app.di.container.DefaultContainer
