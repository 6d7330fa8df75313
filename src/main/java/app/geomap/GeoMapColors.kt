package app.geomap

import app.di.locator.ServiceLocator
import app.ui4.ColorResolver
import com.allevan.interfacekit.color.Color
import com.allevan.interfacekit.color.ColorCategory
import com.allevan.interfacekit.color.ColorScheme
import com.allevan.interfacekit.color.Colors

/**
 * The geo map's colours, each overridable by the content under `geoMap`: the screen's scheme
 * (its floating back and close buttons), the detail's bottom sheet, the pins, the polygons and
 * the buttons over the map.
 */
object GeoMapColors {
    @JvmField
    val current: GeoMapColors = this

    val scheme: ColorScheme
        get() = ColorScheme("geoMap", Colors.defaults().background.primary, Color(0xFF000000.toInt(), 0xFFFFFFFF.toInt()))

    val bottomSheet = BottomSheet()

    @JvmField
    val pin = ColorCategory("geoMap", "pin")

    @JvmField
    val polygon = ColorCategory("geoMap", "polygon")

    @JvmField
    val searchButton = ColorCategory("geoMap", "searchButton")

    @JvmField
    val locationButton = ColorCategory("geoMap", "locationButton")

    /** A polygon's colour when its style gives none. */
    fun polygonColor(): Int =
        ColorResolver.resolveColor(ServiceLocator.container, polygon.keyPath("fill"), ColorCategory.defaults().content.marker)

    class BottomSheet {
        val colors = ColorCategory("geoMap", "bottomSheet")

        fun background(): Int =
            ColorResolver.resolveColor(ServiceLocator.container, colors.keyPath("background"), Colors.defaults().background.primary)
    }
}
