package app.injection

import app.di.container.DefaultContainer
import app.di.locator.ServiceLocator
import di.get as lookUp
import di.inject as lookUpLazily

/** The program's container. */
fun dependencies(): DefaultContainer = ServiceLocator.container

/** The container's instance of [T]. */
inline fun <reified T : Any> DefaultContainer.get(): T = lookUp()

/** The container's instance of [T], looked up on first use. */
inline fun <reified T : Any> inject(): Lazy<T> = lookUpLazily()
