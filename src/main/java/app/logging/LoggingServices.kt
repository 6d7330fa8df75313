package app.logging

/**
 * The program's container ([app.di.container.DefaultContainer]), under the name that
 * ConcreteBadgesApiService and ConcreteBadgesRepository give it.
 */
typealias LoggingServices = app.di.container.DefaultContainer
