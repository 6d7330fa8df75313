package app.maps.locations

import app.modules.ServiceBinder
import app.common.ProjectUrlResolver
import app.conditions.JsonCondition
import app.di.assembly.BindingsModule
import app.di.binding.BindingParams
import app.di.registry.BindingRegistry
import app.di.registry.BindingScope
import app.di.resolver.BindingResolver
import app.remotestate.RemoteStateStore
import app.util.unwrap
import binding.LazyBinding
import com.allevan.maps.common.IsInMyLocationsCondition
import com.allevan.maps.common.IsInMyLocationsConditionBinding
import app.search.SearchEntryParser
import com.allevan.maps.searchProvider.LocationsSearchProvider
import androidx.lifecycle.ViewModel
import app.di.locator.ServiceLocator
import com.allevan.interfacekit.filtering.FilteringHandler
import com.allevan.maps.locationlist.LocationListFeature
import com.allevan.maps.locationlist.LocationListInitializer
import com.allevan.maps.locationlist.LocationListInitializerCreator
import app.lists.ListContentRecord
import app.maps.locationlist.LocationItemsMapper
import com.allevan.maps.locationlist.LocationListViewModel
import features.FeatureRegistry
import db.LocationItemSource
import repository.LocationRepository
import resolver.WidgetResolver
import com.allevan.interfacekit.links.resolver.LinkResolver
import localization.LocalizationService2
import db.LocationStore
import prefs.SettingsStore
import schedule.MyScheduleFilter

/**
 * Binds the content's locations (looked up by id in the location store) and their recipe, the
 * user's settings, the user's saved locations ("MyLocations"),
 * kept in the project's storage and sent as the "my_locations" remote state, and the
 * Map.IsInMyLocations condition, the locations' search provider (Maps.Locations) and the locations
 * list's repository, view model and feature (Maps.LocationsList), and the locations as the generic
 * list's items ("ListProvider.Locations", kind 4 of the R8-merged app.commands.CommandDefinition)
 * with its version 2 (Maps.LocationsList/2).
 */
class MyLocationsModule : BindingsModule {
    override fun registerBindings(registry: BindingRegistry) {
        registry.bind(LocationItemSource::class, BindingScope.SINGLETON, Unit) { LocationItemSource() }
        registry.bind(LocationStore::class, BindingScope.SINGLETON, Unit) {
            LocationStore(unwrap(resolve(LocationItemSource::class, Unit, BindingParams())) as LocationItemSource)
        }
        registry.bind(SettingsStore::class, BindingScope.SINGLETON, Unit) { SettingsStore() }
        registry.bind(LocationsRecipe::class, BindingScope.SINGLETON, "recipe") {
            LocationsRecipe(unwrap(resolve(LocationItemSource::class, Unit, BindingParams())) as LocationItemSource)
        }
        registry.bind(MyScheduleFilter::class, BindingScope.SINGLETON, "MyLocations") {
            MyLocationsFilteringSource(
                unwrap(resolve(RemoteStateStore::class, Unit, BindingParams())) as RemoteStateStore,
                LazyBinding(ProjectUrlResolver::class, this, Unit),
                unwrap(resolve(LocationItemSource::class, Unit, BindingParams())) as LocationItemSource,
            )
        }
        registry.bind(SearchEntryParser::class, BindingScope.PROVIDER, LocationsSearchProvider.KEY) {
            LocationsSearchProvider(
                unwrap(resolve(LocationItemSource::class, Unit, BindingParams())) as LocationItemSource,
                unwrap(resolve(LocalizationService2::class, Unit, BindingParams())) as LocalizationService2,
                unwrap(resolve(LinkResolver::class, Unit, BindingParams())) as LinkResolver,
            )
        }
        registry.bind(LocationRepository::class, BindingScope.SINGLETON, Unit) {
            LocationRepository(unwrap(resolve(LocationItemSource::class, Unit, BindingParams())) as LocationItemSource)
        }
        // The locations list's view model; its params are the filtering handler's (mode, filters).
        registry.bind(ViewModel::class, BindingScope.PROVIDER, LocationListViewModel::class.java) { params ->
            @Suppress("UNCHECKED_CAST")
            LocationListViewModel(
                unwrap(resolve(LocationRepository::class, Unit, BindingParams())) as LocationRepository,
                unwrap(resolve(LocalizationService2::class, Unit, BindingParams())) as LocalizationService2,
                unwrap(resolve(FilteringHandler::class, Unit, params)) as FilteringHandler,
                unwrap(resolve(WidgetResolver::class, Unit, BindingParams())) as WidgetResolver,
                unwrap(resolve(MyScheduleFilter::class, "MyLocations", BindingParams())) as MyScheduleFilter<String>,
                ServiceLocator.container.currentLocale,
            )
        }
        registry.register(JsonCondition::class, BindingScope.PROVIDER, IsInMyLocationsCondition.key, IsInMyLocationsConditionBinding())
        FeatureRegistry.register(registry, LocationListFeature.FEATURE_KEY, ServiceBinder(1))
        FeatureRegistry.register(registry, LocationListInitializer.FEATURE_KEY, LocationListInitializerCreator())
        registry.bind(ListContentRecord::class, BindingScope.PROVIDER, "ListProvider.Locations") {
            @Suppress("UNCHECKED_CAST")
            ListContentRecord(LocationItemsMapper(unwrap(resolve(LocationItemSource::class, Unit, BindingParams())) as LocationItemSource, null) as suspend () -> List<ListContentRecord.ContentItem>)
        }
    }

    override fun onBindingsRegistered(resolver: BindingResolver) = Unit
}
