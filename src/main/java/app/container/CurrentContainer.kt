package app.container

import app.di.container.DefaultContainer
import app.di.locator.ServiceLocator

/** The program's container. */
fun currentContainer(): DefaultContainer = ServiceLocator.container
