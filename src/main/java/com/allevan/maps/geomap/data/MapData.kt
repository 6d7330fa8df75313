package com.allevan.maps.geomap.data

import com.allevan.interfacekit.color.Color
import com.allevan.interfacekit.navigation.route.Route
import com.google.android.gms.maps.model.LatLng
import com.google.android.gms.maps.model.LatLngBounds
import kotlinx.serialization.Serializable
import kotlinx.serialization.json.JsonArray
import kotlinx.serialization.json.double
import kotlinx.serialization.json.jsonArray
import kotlinx.serialization.json.jsonPrimitive

/**
 * What the geo map shows: its features, each a point or a polygon (coordinates as
 * [longitude, latitude], a polygon's as rings of them) with the properties that draw it and the
 * route that a tap on it follows.
 */
@Serializable
data class MapData(@JvmField val features: List<Feature> = emptyList()) {

    @Serializable
    data class Feature(@JvmField val properties: Properties, @JvmField val geometry: Geometry)

    @Serializable
    data class Properties(
        @JvmField val id: String,
        @JvmField val label: String? = null,
        @JvmField val style: Style? = null,
        @JvmField val route: Route? = null,
        @JvmField val analytics: Analytics? = null,
    ) {
        @Serializable
        data class Analytics(@JvmField val name: String, @JvmField val id: String)
    }

    /** How a feature's pin is drawn: `nativePin` or `dot`, its colours and its glyph's image. */
    @Serializable
    data class Style(
        @JvmField val type: String? = null,
        @JvmField val color: Color? = null,
        @JvmField val glyphColor: Color? = null,
        @JvmField val icon: String? = null,
    )

    enum class GeometryType { Point, Polygon }

    @Serializable
    data class Geometry(@JvmField val type: GeometryType, @JvmField val coordinates: JsonArray) {
        /** A polygon's outer ring; a point's single position. */
        fun points(): List<LatLng> = when (type) {
            GeometryType.Point -> listOf(position(coordinates))
            GeometryType.Polygon -> coordinates[0].jsonArray.map { position(it.jsonArray) }
        }

        /** Where the feature's pin and label stand: the point, or the centre of the polygon's bounds. */
        fun toLatLng(): LatLng = when (type) {
            GeometryType.Point -> position(coordinates)
            GeometryType.Polygon -> LatLngBounds.Builder().apply { points().forEach { include(it) } }.build().center
        }

        private fun position(coordinates: JsonArray): LatLng =
            LatLng(coordinates[1].jsonPrimitive.double, coordinates[0].jsonPrimitive.double)
    }
}
