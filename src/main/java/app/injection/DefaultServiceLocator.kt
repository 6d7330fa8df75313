package app.injection

/**
 * The program's container ([app.di.container.DefaultContainer]), under the name that
 * DelayedElvetixCheckInCommand and ElvetixCheckInViewModel give it.
 */
typealias DefaultServiceLocator = app.di.container.DefaultContainer
