package app.module.translation

import app.di.assembly.BindingsModule
import app.di.registry.BindingRegistry
import app.di.registry.BindingScope
import app.di.resolver.BindingResolver
import localization.LocalizationService2
import service.TranslationService
import translation.TranslationRepository

/**
 * Binds the translations: the repository, the localization service over it and the content's
 * localization recipe. TranslationBindings binds them together with the recipe override that
 * reads translations from the app itself, which waits for the content manager's recipe overrides;
 * until then, this module does it.
 */
class TranslationModule : BindingsModule {
    override fun registerBindings(registry: BindingRegistry) {
        registry.register(TranslationRepository::class, BindingScope.SINGLETON, Unit, JsonResolver())
        registry.register(LocalizationService2::class, BindingScope.PROVIDER, Unit, ContextRepositoryResolver())
        registry.register(TranslationService::class, BindingScope.PROVIDER, "recipe", JsonRepositoryResolver())
    }

    override fun onBindingsRegistered(resolver: BindingResolver) = Unit
}
