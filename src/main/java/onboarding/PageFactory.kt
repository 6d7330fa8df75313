package onboarding

import app.di.binding.BindingParams
import app.di.resolver.BindingResolver
import showclixui.ShowclixOnboardingPage

/** Builds the Showclix login page: kind 2, the one the Showclix module asks for. */
class PageFactory(val kind: Int) : (BindingResolver, BindingParams) -> Any {
    override fun invoke(scope: BindingResolver, params: BindingParams): Any = ShowclixOnboardingPage()
}
