package app.evribex.di

import app.common.ProjectUrlResolver
import app.di.binding.BindingParams
import app.di.resolver.BindingResolver
import app.util.unwrap
import localization.LocalizationService2

/**
 * Builds the Evribex feature over the project's URL resolver and the content's localization. The
 * Evribex module asks for it with [kind] 0 (of the R8-merged binding factory).
 */
class EvribexFeatureFactory(val kind: Int) : (BindingResolver, BindingParams) -> Any {
    override fun invoke(scope: BindingResolver, params: BindingParams): Any = EvribexFeature(
        unwrap(scope.resolve(LocalizationService2::class, Unit, BindingParams())) as LocalizationService2,
        unwrap(scope.resolve(ProjectUrlResolver::class, Unit, BindingParams())) as ProjectUrlResolver,
    )
}
