package app.util

/**
 * The built [com.allevan.core.notification.repository.ConcreteNotificationRepository], under the
 * name that RegisterFlow gives it.
 */
typealias RepositoryContext = com.allevan.core.notification.repository.ConcreteNotificationRepository
