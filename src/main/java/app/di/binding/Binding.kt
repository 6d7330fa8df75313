package app.di.binding

import app.di.registry.BindingScope
import app.di.resolver.BindingResolver
import kotlin.reflect.KClass

/**
 * One registered binding: the type and qualifier it answers, its lifetime and the factory that
 * builds its instance. A singleton keeps the first instance it builds.
 */
class Binding(
    val type: KClass<*>,
    val qualifier: Any,
    val scope: BindingScope,
    val factory: Function2<BindingResolver, BindingParams, Any?>,
) {
    private var instance: Any? = null
    private var created = false

    @Synchronized
    fun instance(resolver: BindingResolver, params: BindingParams): Any? {
        if (scope == BindingScope.PROVIDER) return factory.invoke(resolver, params)
        if (!created) {
            instance = factory.invoke(resolver, params)
            created = true
        }
        return instance
    }

    override fun toString(): String = "Binding(${type.qualifiedName}, $qualifier, $scope)"
}
