package app.geomap

import android.content.Context
import app.di.binding.BindingParams
import app.di.resolver.BindingResolver
import app.geo.LocationCache
import app.imageservice.ImageService
import app.location3.LocationService
import app.map.GeoMapRepository
import app.util.unwrap
import com.allevan.interfacekit.filtering.FilteringHandler
import com.google.android.gms.location.LocationServices
import db.LocationItemSource
import localization.LocalizationService2

/**
 * Builds the geo map's view model; the screen's params (the filtering mode and the filtering of
 * each mode) go to its filtering handler.
 */
class GeoMapViewModelFactory : (BindingResolver, BindingParams) -> Any {
    override fun invoke(scope: BindingResolver, params: BindingParams): Any = GeoMapViewModel(
        unwrap(scope.resolve(GeoMapRepository::class, Unit, BindingParams())) as GeoMapRepository,
        unwrap(scope.resolve(LocationService::class, Unit, BindingParams())) as LocationService,
        unwrap(scope.resolve(LocationCache::class, Unit, BindingParams())) as LocationCache,
        unwrap(scope.resolve(FilteringHandler::class, Unit, params)) as FilteringHandler,
        unwrap(scope.resolve(ImageService::class, Unit, BindingParams())) as ImageService,
        unwrap(scope.resolve(LocalizationService2::class, Unit, BindingParams())) as LocalizationService2,
    )
}

/** Builds the geo map's features source over the content's locations. */
class GeoMapRepositoryFactory : (BindingResolver, BindingParams) -> Any {
    override fun invoke(scope: BindingResolver, params: BindingParams): Any =
        GeoMapRepository(unwrap(scope.resolve(LocationItemSource::class, Unit, BindingParams())) as LocationItemSource)
}

/** Builds the device's location source over the fused location provider. */
class LocationCacheFactory : (BindingResolver, BindingParams) -> Any {
    override fun invoke(scope: BindingResolver, params: BindingParams): Any =
        LocationCache(LocationServices.getFusedLocationProviderClient(unwrap(scope.resolve(Context::class, Unit, BindingParams())) as Context))
}
