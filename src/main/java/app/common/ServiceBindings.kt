package app.common

import app.di.binding.BindingParams
import app.di.resolver.BindingResolver
import binding.LazyBinding
import com.allevan.interfacekit.interests.IsAnInterestCondition

/**
 * Builds the bindings the interests module asks for by [kind]: 2 is the IsAnInterest condition
 * over the storage service of [scope], looked up each time the condition is checked.
 */
class ServiceBindings(val kind: Int) {
    fun create(scope: BindingResolver, params: BindingParams): Any =
        IsAnInterestCondition(LazyBinding(ProjectUrlResolver::class, scope, Unit))
}
