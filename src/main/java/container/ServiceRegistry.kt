package container

/**
 * The program's container ([app.di.container.DefaultContainer]), under the name that
 * CarrierCondition gives it.
 */
typealias ServiceRegistry = app.di.container.DefaultContainer
