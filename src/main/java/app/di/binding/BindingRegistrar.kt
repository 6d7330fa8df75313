package app.di.binding

import app.di.assembly.BindingsModule
import app.di.registry.BindingScope
import app.di.resolver.BindingResolver
import kotlin.reflect.KClass

/**
 * Takes bindings and modules; a later binding for the same type and qualifier replaces the
 * earlier one.
 */
interface BindingRegistrar : BindingResolver {
    fun <T : Any> bind(
        type: KClass<T>,
        scope: BindingScope,
        qualifier: Any,
        factory: BindingResolver.(BindingParams) -> T?,
    )

    fun register(type: KClass<*>, scope: BindingScope, qualifier: Any, factory: Function2<*, *, *>)

    fun include(vararg modules: BindingsModule)
}
