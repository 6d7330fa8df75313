package resolverlambdas

import app.conditions.ConditionResolver
import app.di.binding.BindingParams
import app.di.resolver.BindingResolver

/**
 * The binding of the condition resolver, which builds each condition from the container. [kind]
 * numbers the binding among the program's condition bindings.
 */
class ConditionResolverLambda(val kind: Int) : Function2<BindingResolver, BindingParams, ConditionResolver> {
    override fun invoke(scope: BindingResolver, params: BindingParams): ConditionResolver = ConditionResolver()
}
