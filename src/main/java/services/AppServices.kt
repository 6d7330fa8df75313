package services

/**
 * The program's container ([app.di.container.DefaultContainer]), under the name that
 * CheckInModuleIdCoroutine gives it.
 */
typealias AppServices = app.di.container.DefaultContainer
