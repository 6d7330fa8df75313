package app.introlayout

import app.di.binding.BindingParams
import app.di.resolver.BindingResolver
import app.intro.IntroPage

/**
 * Builds the layout provider of the intro page. The onboarding bindings ask for it with [kind] 4.
 */
class IntroLayoutFactory(val kind: Int) : (BindingResolver, BindingParams) -> Any {
    override fun invoke(scope: BindingResolver, params: BindingParams): Any = IntroPage()
}
