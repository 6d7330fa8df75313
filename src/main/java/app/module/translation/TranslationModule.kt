package app.module.translation

import app.di.assembly.BindingsModule
import app.di.registry.BindingRegistry
import app.di.registry.BindingScope
import app.di.resolver.BindingResolver
import localization.LocalizationService2
import service.TranslationService
import service.TranslationServiceFactory
import translation.TranslationRepository

/**
 * Binds the translations: the repository, the localization service over it, the content's
 * localization recipe and its override that reads the translations that come with the app itself
 * (its assets' localization folder). TranslationBindings binds them, with the module registrars;
 * until it compiles, this module does it.
 */
class TranslationModule : BindingsModule {
    override fun registerBindings(registry: BindingRegistry) {
        registry.register(TranslationRepository::class, BindingScope.SINGLETON, Unit, JsonResolver())
        registry.register(LocalizationService2::class, BindingScope.PROVIDER, Unit, ContextRepositoryResolver())
        registry.register(TranslationService::class, BindingScope.PROVIDER, "recipe", JsonRepositoryResolver())
        registry.register(TranslationServiceFactory::class, BindingScope.PROVIDER, "recipeOverride", ContextJsonRepositoryResolver())
    }

    override fun onBindingsRegistered(resolver: BindingResolver) = Unit
}
