package services

/**
 * The program's container ([app.di.container.DefaultContainer]), under the name that
 * EventDatabaseApplier and SinceLastPageCompletionCondition give it.
 */
typealias ServiceRegistry = app.di.container.DefaultContainer
