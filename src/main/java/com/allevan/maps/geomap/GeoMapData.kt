package com.allevan.maps.geomap

import com.allevan.core.metrics.ScreenNameAnalytics
import com.allevan.interfacekit.color.Color
import com.allevan.interfacekit.filtering.FilteringInfo
import com.allevan.interfacekit.navigation.route.Route
import com.allevan.maps.geomap.data.MapData
import conditions.ConditionParameter
import kotlinx.serialization.KSerializer
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * The params of the geo map (Maps.GeoMap): its features, its camera (the bounds it keeps to and
 * where it starts, as [longitude, latitude]), its title, background colour, filtering, the
 * "search here" button's route and whether it offers the user's location.
 */
@Serializable
data class GeoMapData(
    @JvmField val mapData: MapData,
    @JvmField val camera: Camera,
    @JvmField @SerialName("analytics") val screenNameAnalytics: ScreenNameAnalytics,
    @JvmField val title: String? = null,
    @JvmField val subtitle: String? = null,
    @JvmField val color: Color? = null,
    @JvmField val showUserLocation: Boolean = false,
    @JvmField @SerialName("filtering") val filteringInfo: FilteringInfo? = null,
    @JvmField val search: Search? = null,
) : ConditionParameter<GeoMapData> {
    override fun serializer(): KSerializer<GeoMapData> = Companion.serializer()

    @Serializable
    data class Search(@JvmField val placeholder: String? = null, @JvmField val route: Route)

    @Serializable
    data class Camera(
        @JvmField val bounds: List<List<Double>>,
        @JvmField val initial: Initial,
        @JvmField val restrictToBounds: Boolean = true,
        @JvmField val compassEnabled: Boolean = false,
    ) {
        /** The centre, the radius in metres the view first spans, and the bearing. */
        @Serializable
        data class Initial(@JvmField val coordinates: List<Double>, @JvmField val radius: Double, @JvmField val bearing: Float = 0f)
    }
}
