package services

/**
 * The program's container ([app.di.container.DefaultContainer]), under the name that
 * RoomDatabaseHelper gives it.
 */
typealias LoggingService = app.di.container.DefaultContainer
