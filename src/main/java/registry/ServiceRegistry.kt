package registry

/**
 * The program's container ([app.di.container.DefaultContainer]), under the name that
 * IsInMyScheduleCondition gives it.
 */
typealias ServiceRegistry = app.di.container.DefaultContainer
