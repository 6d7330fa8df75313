package di

import app.di.binding.BindingParams
import app.di.locator.ServiceLocator
import app.util.unwrap

/** The program's [T], looked up in its container when first read. */
inline fun <reified T : Any> inject(): Lazy<T> = lazy { resolve<T>() }

/** The program's [T], looked up in its container. */
inline fun <reified T : Any> resolve(): T = unwrap(ServiceLocator.container.resolve(T::class, Unit, BindingParams())) as T
