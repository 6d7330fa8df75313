package app.adlayout

import app.di.binding.BindingParams
import app.di.resolver.BindingResolver
import app.imageservice.ImageService
import app.util.unwrap
import com.allevan.interfacekit.onboarding.ads.AdOnboardingPage

/**
 * Builds the layout provider of the ad page over the image service. The onboarding bindings ask
 * for it with [kind] 6.
 */
class AdLayoutFactory(val kind: Int) : (BindingResolver, BindingParams) -> Any {
    override fun invoke(scope: BindingResolver, params: BindingParams): Any =
        AdOnboardingPage(unwrap(scope.resolve(ImageService::class, Unit, BindingParams())) as ImageService)
}
