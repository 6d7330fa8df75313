package com.allevan.pelvalia.survey

import app.di.binding.BindingParams
import app.di.resolver.BindingResolver
import app.util.unwrap
import localization.LocalizationService2
import localstorage.LocalStorage

/**
 * Builds the survey feature over the content's localization and the local storage service. The
 * survey module asks for it with [kind] 1 (of the R8-merged feature factory).
 */
class SurveyFeatureFactory(val kind: Int) : (BindingResolver, BindingParams) -> Any {
    override fun invoke(scope: BindingResolver, params: BindingParams): Any = SurveyFeature(
        unwrap(scope.resolve(LocalizationService2::class, Unit, BindingParams())) as LocalizationService2,
        unwrap(scope.resolve(LocalStorage::class, Unit, BindingParams())) as LocalStorage,
    )
}
