package app.i18n

import app.di.binding.BindingParams
import app.di.resolver.BindingResolver
import app.util.unwrap
import localization.LocalizationService2

/** The localization service of the given container (the applied content's texts). */
object LocalizationFactory {
    @JvmStatic
    fun create(resolver: BindingResolver): LocalizationService2 =
        unwrap(resolver.resolve(LocalizationService2::class, Unit, BindingParams())) as LocalizationService2
}
