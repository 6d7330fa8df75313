package di

/**
 * The program's container ([app.di.container.DefaultContainer]), under the name that
 * InterestsFragment gives it.
 */
typealias DefaultDependencyContainer = app.di.container.DefaultContainer
