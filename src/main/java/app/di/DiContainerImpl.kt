package app.di

/** The program's container class, under the name the screens cast to. */
typealias DiContainerImpl = app.di.container.DefaultContainer
