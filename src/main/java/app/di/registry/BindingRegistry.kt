/*
 * Bindings live in an insertion-ordered map keyed by type and qualifier, and every read and write
 * of that map locks on it. A module is queued only after its registerBindings call has returned,
 * so its bindings are already in the map when it is queued. Instances are built after the map lock
 * is released, with this registry as the resolver, so a factory can look up other bindings while
 * it runs.
 */
package app.di.registry

import app.di.assembly.BindingsModule
import app.di.binding.Binding
import app.di.binding.BindingParams
import app.di.binding.BindingRegistrar
import app.di.resolver.BindingResolver
import kotlin.reflect.KClass

/**
 * Holds every binding of the program. Modules register into it; each registered module waits in
 * [pendingAssemblies] until it is told that all bindings are in. A lookup takes the exact type
 * first, then the newest binding of a subtype with the same qualifier.
 */
class BindingRegistry :
    BindingRegistrar,
    registration.BindingRegistrar,
    registrar.BindingRegistrar,
    registry.BindingRegistry,
    bindings.BindingRegistry,
    binding.BindingRegistry,
    scopes.BindingScope,
    di.scope.BindingScope,
    scope.BindingScope,
    discope.BindingScope,
    injection.BindingScope,
    gc.b_2,
    hc.a_2,
    ic.c_2,
    di.BindingScope,
    binding.BindingScope,
    app.binding.BindingScope,
    app.scope.BindingScope,
    app.binding.scope.BindingScope,
    app.binding.registry.BindingRegistry,
    app.binding.registrar.BindingRegistrar,
    com.allevan.toolkit.di.resolver.Resolver,
    resolution.DependencyResolver {
    class PendingAssembly(val assembly: BindingsModule)

    /**
     * The subtype fallback in resolveBinding takes the last match in this map's order, so that
     * order decides which binding is newest.
     */
    private val bindings = LinkedHashMap<Pair<KClass<*>, Any>, Binding>()
    val pendingAssemblies: MutableList<PendingAssembly> = ArrayList()

    fun register(vararg modules: BindingsModule) {
        for (module in modules) {
            module.registerBindings(this)
            // A module passed twice runs registerBindings again and is queued twice.
            synchronized(pendingAssemblies) { pendingAssemblies.add(PendingAssembly(module)) }
        }
    }

    override fun include(vararg modules: BindingsModule) = register(*modules)

    override fun <T : Any> bind(
        type: KClass<T>,
        scope: BindingScope,
        qualifier: Any,
        factory: BindingResolver.(BindingParams) -> T?,
    ) = add(Binding(type, qualifier, scope, factory))

    @Suppress("UNCHECKED_CAST")
    override fun register(type: KClass<*>, scope: BindingScope, qualifier: Any, factory: Function2<*, *, *>) =
        add(Binding(type, qualifier, scope, factory as Function2<BindingResolver, BindingParams, Any?>))

    private fun add(binding: Binding) {
        synchronized(bindings) {
            val key = binding.type to binding.qualifier
            // Removing first moves a replaced key to the end of the order, where a plain put would
            // keep its old place. For example, binding A, then B, then A again leaves the order B,
            // A.
            bindings.remove(key)
            bindings[key] = binding
        }
    }

    /**
     * The predicate runs while the lock is held, and the returned list is a copy the caller can
     * walk without it.
     */
    override fun findBindings(predicate: Function1<Binding, Boolean>): ArrayList<Binding> =
        synchronized(bindings) { bindings.values.filterTo(ArrayList()) { predicate(it) } }

    @Suppress("UNCHECKED_CAST")
    override fun <T : Any> resolveBinding(type: KClass<T>, qualifier: Any, params: BindingParams?): Pair<Binding, T>? {
        val binding = synchronized(bindings) {
            // Example: with only ArrayList bound under Unit, resolving List with Unit misses the
            // exact key and finds the ArrayList binding, while resolving List with any other
            // qualifier gives null.
            bindings[type to qualifier]
                ?: bindings.values.lastOrNull { it.qualifier == qualifier && type.java.isAssignableFrom(it.type.java) }
        } ?: return null
        return binding to binding.instance(this, params ?: BindingParams()) as T
    }
}
