package app.editorial

import android.content.Context
import app.di.assembly.BindingsModule
import app.di.binding.BindingParams
import app.di.registry.BindingRegistry
import app.di.registry.BindingScope
import app.di.resolver.BindingResolver
import app.storage2.EditorialPageService
import app.storage2.FileLoader
import app.util.unwrap
import editorial.EditorialPageLocator
import editorial.EditorialPageSource
import features.FeatureRegistry
import localization.LocalizationService2

/**
 * Binds the editorial pages: the page finder, the content recipe that gives it the pages' folder,
 * the recipe's override that gives it the pages the app bundles in its assets' editorialPages
 * folder instead (FileLoader), and the feature. EditorialPageModule binds them, with the module
 * registrars; until it compiles, this module does it.
 */
class EditorialPageBindings : BindingsModule {
    override fun registerBindings(registry: BindingRegistry) {
        registry.bind(EditorialPageSource::class, BindingScope.SINGLETON, Unit) {
            EditorialPageLocator(unwrap(resolve(LocalizationService2::class, Unit, BindingParams())) as LocalizationService2)
        }
        registry.bind(EditorialPageService::class, BindingScope.PROVIDER, "recipe") {
            EditorialPageService(unwrap(resolve(EditorialPageSource::class, Unit, BindingParams())) as EditorialPageSource)
        }
        registry.bind(FileLoader::class, BindingScope.PROVIDER, "recipeOverride") {
            FileLoader(
                unwrap(resolve(Context::class, Unit, BindingParams())) as Context,
                unwrap(resolve(EditorialPageSource::class, Unit, BindingParams())) as EditorialPageSource,
            )
        }
        FeatureRegistry.register(registry, EditorialPageFeature.FEATURE_KEY) { resolver: BindingResolver, _: BindingParams ->
            EditorialPageFeature(unwrap(resolver.resolve(EditorialPageSource::class, Unit, BindingParams())) as EditorialPageSource)
        }
    }

    override fun onBindingsRegistered(resolver: BindingResolver) = Unit
}
