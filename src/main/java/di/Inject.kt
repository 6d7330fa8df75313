package di

import app.di.binding.BindingParams
import app.di.locator.ServiceLocator
import app.util.unwrap

/** The program's [T], looked up in its container. */
inline fun <reified T : Any> resolve(): T = unwrap(ServiceLocator.container.resolve(T::class, Unit, BindingParams())) as T
