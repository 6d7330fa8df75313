@file:JvmName("ContainerGet")

package app.util

import app.di.binding.BindingParams
import app.di.resolver.BindingResolver

/** The instance this resolver binds to [T], unqualified. */
inline fun <reified T : Any> BindingResolver.get(): T = unwrap(resolve(T::class, Unit, BindingParams())) as T
