package app.deferredcommand

import app.common.ProjectUrlResolver
import app.di.binding.BindingParams
import app.di.resolver.BindingResolver
import binding.LazyBinding
import com.allevan.interfacekit.onboarding.pages.SinceLastPageCompletionCondition

/**
 * Builds the "since last page completion" condition over the storage service of [scope], looked
 * up each time the condition is checked. The onboarding bindings ask for it with [kind] 4.
 */
class SinceLastConditionFactory(val kind: Int) : (BindingResolver, BindingParams) -> Any {
    override fun invoke(scope: BindingResolver, params: BindingParams): Any =
        SinceLastPageCompletionCondition(LazyBinding(ProjectUrlResolver::class, scope, Unit))
}
