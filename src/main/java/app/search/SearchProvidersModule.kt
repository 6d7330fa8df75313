package app.search

import app.di.assembly.BindingsModule
import app.di.binding.BindingParams
import app.di.registry.BindingRegistry
import app.di.registry.BindingScope
import app.di.resolver.BindingResolver
import app.activity.flow.ContentActivityRepository
import app.util.unwrap
import com.allevan.event.activity.ActivitiesSearchProviderConstructor
import com.allevan.event.performers.PerformersSearchProviderBinding
import com.allevan.event.searchProvider.ActivitiesSearchProvider
import com.allevan.event.searchProvider.PerformersSearchProvider
import com.allevan.interfacekit.links.resolver.LinkResolver
import localization.LocalizationService2

/**
 * Binds the search providers of the event's activities and performers, each as the entry parser
 * qualified by its key (the key a search screen's providers name), through the activities'
 * constructor reference and the performers' binding. (Their modules bind them once
 * their merged factories compile.)
 */
class SearchProvidersModule : BindingsModule {
    override fun registerBindings(registry: BindingRegistry) {
        registry.bind(SearchEntryParser::class, BindingScope.PROVIDER, ActivitiesSearchProvider.KEY) {
            ActivitiesSearchProviderConstructor.INDEX.invoke(
                unwrap(resolve(ContentActivityRepository::class, Unit, BindingParams())),
                unwrap(resolve(LocalizationService2::class, Unit, BindingParams())),
                unwrap(resolve(LinkResolver::class, Unit, BindingParams())),
            ) as SearchEntryParser
        }
        registry.register(SearchEntryParser::class, BindingScope.PROVIDER, PerformersSearchProvider.KEY, PerformersSearchProviderBinding())
    }

    override fun onBindingsRegistered(resolver: BindingResolver) = Unit
}
