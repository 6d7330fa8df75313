package app.search

import app.di.assembly.BindingsModule
import app.di.binding.BindingParams
import app.di.registry.BindingRegistry
import app.di.registry.BindingScope
import app.di.resolver.BindingResolver
import app.performers2.PerformerRepository
import app.activity.flow.ContentActivityRepository
import app.util.unwrap
import com.allevan.event.searchProvider.ActivitiesSearchProvider
import com.allevan.event.searchProvider.PerformersSearchProvider
import com.allevan.interfacekit.links.resolver.LinkResolver
import localization.LocalizationService2

/**
 * Binds the search providers of the event's activities and performers, each as the entry parser
 * qualified by its key (the key a search screen's providers name). (The activities' and
 * performers' modules bind them once their merged factories compile.)
 */
class SearchProvidersModule : BindingsModule {
    override fun registerBindings(registry: BindingRegistry) {
        registry.bind(SearchEntryParser::class, BindingScope.PROVIDER, ActivitiesSearchProvider.KEY) {
            ActivitiesSearchProvider(
                unwrap(resolve(ContentActivityRepository::class, Unit, BindingParams())) as ContentActivityRepository,
                unwrap(resolve(LocalizationService2::class, Unit, BindingParams())) as LocalizationService2,
                unwrap(resolve(LinkResolver::class, Unit, BindingParams())) as LinkResolver,
            )
        }
        registry.bind(SearchEntryParser::class, BindingScope.PROVIDER, PerformersSearchProvider.KEY) {
            PerformersSearchProvider(
                unwrap(resolve(PerformerRepository::class, Unit, BindingParams())) as PerformerRepository,
                unwrap(resolve(LocalizationService2::class, Unit, BindingParams())) as LocalizationService2,
                unwrap(resolve(LinkResolver::class, Unit, BindingParams())) as LinkResolver,
            )
        }
    }

    override fun onBindingsRegistered(resolver: BindingResolver) = Unit
}
