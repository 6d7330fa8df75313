/*
 * Holds the geo map screen's state as a serializable ConditionParameter: features, optional
 * search, title, subtitle and background colour, the my-location flag, filtering, feature info,
 * analytics, redirection hash and camera. Unlike GeoMapData, the camera holds Maps SDK types, a
 * LatLngBounds and a LatLng, which are written through LatLngBoundsSerializer and
 * LatLngSerializer.
 */
package com.allevan.maps.geomap

import app.maps.locations.LatLngBoundsSerializer
import app.maps.locations.LatLngSerializer
import com.allevan.core.metrics.ScreenNameAnalytics
import com.allevan.interfacekit.color.Color
import com.allevan.interfacekit.filtering.FilteringInfo
import com.allevan.interfacekit.navigation.feature.info.FeatureInfo
import com.allevan.interfacekit.navigation.layout.RedirectionHash
import com.allevan.interfacekit.navigation.route.Route
import com.allevan.maps.geomap.data.MapData
import com.google.android.gms.maps.model.LatLng
import com.google.android.gms.maps.model.LatLngBounds
import conditions.ConditionParameter
import kotlinx.serialization.KSerializer
import kotlinx.serialization.Serializable

/** The geo map's layout, built by [GeoMapFeature] from its params. */
@Serializable
data class GeoMapLayoutData(
    val mapData: MapData,
    @JvmField val search: Search?,
    val title: String?,
    val backgroundColor: Color?,
    @JvmField val myLocationEnabled: Boolean,
    @JvmField val filtering: FilteringInfo?,
    val featureInfo: FeatureInfo,
    val analytics: ScreenNameAnalytics,
    val redirectionHash: RedirectionHash,
    val subtitle: String?,
    val camera: Camera,
) : ConditionParameter<GeoMapLayoutData> {
    override fun serializer(): KSerializer<GeoMapLayoutData> = Companion.serializer()

    /**
     * The placeholder is nullable but, unlike in GeoMapData.Search, has no default.
     */
    @Serializable
    data class Search(val placeholder: String?, @JvmField val route: Route)

    /**
     * No field has a default, so whoever builds a camera must state the restriction and compass
     * settings explicitly.
     */
    @Serializable
    data class Camera(
        val restrictToBounds: Boolean,
        val initial: Initial,
        @Serializable(with = LatLngBoundsSerializer::class) val restrictedArea: LatLngBounds,
        val compassEnabled: Boolean,
    ) {
        // The centre is a LatLng, latitude then longitude, unlike GeoMapData's [longitude,
        // latitude] list; here the bearing also has no default.
        @Serializable
        data class Initial(@Serializable(with = LatLngSerializer::class) val center: LatLng, val radius: Double, val bearing: Float)
    }
}
