package di

/**
 * The program's container ([app.di.container.DefaultContainer]), under the name that
 * NotificationMessagingService, OneDayDatePicker and ShowclixLoginMagicLinkCommand give it.
 */
typealias ServiceContainer = app.di.container.DefaultContainer
