package app.util

import app.di.binding.BindingParams
import app.di.resolver.BindingResolver

/** The instance bound to T under [qualifier] (none by default), as the container resolves it. */
inline fun <reified T : Any> BindingResolver.get(qualifier: Any = Unit): T =
    unwrap(resolve(T::class, qualifier, BindingParams())) as T
