package factories

import app.di.binding.BindingParams
import app.di.resolver.BindingResolver
import app.location.detail.LocationDetailViewModel
import app.util.unwrap
import db.LocationStore
import localization.LocalizationService2
import prefs.SettingsStore
import schedule.MyScheduleFilter

/**
 * Builds the location detail's view model over the content's localization, its locations, the
 * user's settings and saved locations ("MyLocations"): kind 1, the one the location detail's
 * bindings build.
 */
class ViewModelFactories(private val kind: Int) : (BindingResolver, BindingParams) -> Any {
    @Suppress("UNCHECKED_CAST")
    override fun invoke(resolver: BindingResolver, params: BindingParams): Any = LocationDetailViewModel(
        unwrap(resolver.resolve(LocalizationService2::class, Unit, BindingParams())) as LocalizationService2,
        unwrap(resolver.resolve(LocationStore::class, Unit, BindingParams())) as LocationStore,
        unwrap(resolver.resolve(SettingsStore::class, Unit, BindingParams())) as SettingsStore,
        unwrap(resolver.resolve(MyScheduleFilter::class, "MyLocations", BindingParams())) as MyScheduleFilter<String>,
    )
}
