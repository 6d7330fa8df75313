package binding

import app.di.binding.BindingParams
import app.di.resolver.BindingResolver
import app.util.unwrap
import kotlin.reflect.KClass

/**
 * A binding looked up only when [resolve] (or [get]) is called: the instance that [scope] binds to [type]
 * under [qualifier], asked for anew on each call.
 */
open class LazyBinding<out T : Any>(
    private val type: KClass<T>,
    private val scope: BindingResolver,
    private val qualifier: Any,
) {
    @Suppress("UNCHECKED_CAST")
    fun resolve(): T = unwrap(scope.resolve(type, qualifier, BindingParams())) as T

    fun get(): T = resolve()

    operator fun invoke(): T = resolve()
}
