package di

/**
 * The program's container ([app.di.container.DefaultContainer]), under the name that
 * IPLocationRestrictedAreaCondition gives it.
 */
typealias DefaultServiceContainer = app.di.container.DefaultContainer
