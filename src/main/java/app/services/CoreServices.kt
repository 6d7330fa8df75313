package app.services

/**
 * The holder of the program's container ([app.di.locator.ServiceLocator]), under the name that
 * ConcreteBadgesApiService, ConcreteBadgesRepository and ProjectSwitchingFragment give it.
 */
typealias CoreServices = app.di.locator.ServiceLocator
