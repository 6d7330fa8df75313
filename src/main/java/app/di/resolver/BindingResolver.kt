package app.di.resolver

import app.di.binding.Binding
import app.di.binding.BindingParams
import kotlin.reflect.KClass

/**
 * Looks bindings up by type and qualifier. [resolve] gives the binding with its instance, or null
 * when nothing is bound; app.util.unwrap turns that into the instance.
 */
interface BindingResolver {
    fun findBindings(predicate: Function1<Binding, Boolean>): ArrayList<Binding>

    fun <T : Any> resolveBinding(type: KClass<T>, qualifier: Any, params: BindingParams?): Pair<Binding, T>?

    fun <T : Any> resolve(type: KClass<T>, qualifier: Any, params: BindingParams?): Pair<Binding, T>? =
        resolveBinding(type, qualifier, params)

    fun <T : Any> get(type: KClass<T>, qualifier: Any, params: BindingParams?): Pair<Binding, T>? =
        resolveBinding(type, qualifier, params)
}
