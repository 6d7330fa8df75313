package di

import app.di.binding.BindingParams
import app.di.container.DefaultContainer
import app.di.locator.ServiceLocator
import app.util.unwrap

/** The container's instance of [T]. */
inline fun <reified T : Any> DefaultContainer.get(): T = unwrap(resolve(T::class, Unit, BindingParams())) as T

/** The container's instance of [T], looked up on first use. */
inline fun <reified T : Any> inject(): Lazy<T> = lazy { ServiceLocator.container.get<T>() }
