package diagnostics

/**
 * The program's container ([app.di.container.DefaultContainer]), under the name that
 * FetchNotificationsCoroutine gives it.
 */
typealias LoggingService = app.di.container.DefaultContainer
