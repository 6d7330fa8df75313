package app.di

/**
 * The program's container ([app.di.container.DefaultContainer]), under the name that
 * ActivitiesListFragment gives it.
 */
typealias ServiceRegistry = app.di.container.DefaultContainer
