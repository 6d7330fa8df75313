package app.geomap

import android.content.Context
import app.di.binding.BindingParams
import app.di.resolver.BindingResolver
import app.geo.LocationCache
import app.map.GeoMapRepository
import app.util.unwrap
import com.google.android.gms.location.LocationServices
import db.LocationItemSource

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
