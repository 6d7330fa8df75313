package app.services

/** The program's container, as the view models are handed it. */
typealias CoreDependencies = app.di.container.DefaultContainer

/** The event's configuration as the content publishes it. */
typealias CoreConfiguration = app.event.EventConfigurationHolder
