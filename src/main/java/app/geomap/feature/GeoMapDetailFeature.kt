package app.geomap.feature

import androidx.fragment.app.Fragment
import app.di.binding.BindingParams
import app.di.locator.ServiceLocator
import app.geomap.detail.GeoMapDetailFragment
import app.util.unwrap
import com.allevan.interfacekit.navigation.feature.info.FeatureKey
import com.allevan.interfacekit.navigation.layout.RedirectionHash
import com.allevan.maps.locationdetail.LocationDetailData
import com.allevan.maps.locationdetail.LocationDetailLayoutData
import feature.FeatureBase
import kotlinx.serialization.json.Json
import kotlinx.serialization.json.JsonElement

/**
 * A location's detail as a geo map shows it in its bottom sheet (Maps.GeoMapDetail), with the
 * params of the location detail; opened elsewhere, it shows the same detail.
 */
class GeoMapDetailFeature : FeatureBase<LocationDetailData>() {
    override fun getFeatureKey(): FeatureKey = key

    override fun decodeParams(params: JsonElement): LocationDetailData =
        (unwrap(ServiceLocator.container.resolve(Json::class, Unit, BindingParams())) as Json)
            .decodeFromJsonElement(LocationDetailData.serializer(), params)

    override fun createLayout(params: LocationDetailData): Fragment = GeoMapDetailFragment(
        LocationDetailLayoutData(params.locationId, params.screenNameAnalytics, getRedirectionHash(params), params.favoritesEditing, params.tags),
    )

    override fun getRedirectionHash(params: LocationDetailData): RedirectionHash = RedirectionHash(key, params.locationId)

    companion object {
        val key = FeatureKey("Maps.GeoMapDetail", 1)
    }
}

/** Builds the geo map's detail feature (what the geo map's module registers under its key). */
class GeoMapDetailFeatureFactory : (app.di.resolver.BindingResolver, BindingParams) -> Any {
    override fun invoke(resolver: app.di.resolver.BindingResolver, params: BindingParams): Any = GeoMapDetailFeature()
}
