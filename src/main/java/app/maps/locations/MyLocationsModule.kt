package app.maps.locations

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
import db.LocationItemSource
import repository.LocationRepository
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
 * list's repository. (The locations list module binds the list's view model, its feature and the
 * locations as the generic list's items.)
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
        registry.register(JsonCondition::class, BindingScope.PROVIDER, IsInMyLocationsCondition.key, IsInMyLocationsConditionBinding())
    }

    override fun onBindingsRegistered(resolver: BindingResolver) = Unit
}
