package app.geomap

import android.graphics.Bitmap
import android.os.Bundle
import androidx.lifecycle.ViewModel
import app.geo.LocationCache
import app.imageservice.ImageService
import app.location3.LocationService
import app.map.GeoMapRepository
import com.allevan.interfacekit.filtering.FilteringHandler
import com.allevan.interfacekit.navigation.feature.FeatureResolver
import com.allevan.interfacekit.navigation.route.Route
import com.allevan.maps.geomap.GeoMapLayoutData
import com.allevan.maps.geomap.data.MapData
import com.google.android.gms.maps.Projection
import com.google.android.gms.maps.model.LatLngBounds
import com.google.android.gms.maps.model.PolygonOptions
import app.util.get
import app.di.locator.ServiceLocator
import kotlinx.coroutines.ExperimentalCoroutinesApi
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.flatMapLatest
import localization.LocalizationService2

/**
 * The geo map's state, kept across the recreation of its screen: the markers on the map and the
 * selected feature, the rendered pin bitmaps, the map view's saved state, the features that the
 * filtering lets through and the user's location.
 */
class GeoMapViewModel(
    private val repository: GeoMapRepository,
    val locationService: LocationService,
    val locationProvider: LocationCache,
    val filteringHandler: FilteringHandler,
    val imageService: ImageService,
    val localization: LocalizationService2,
) : ViewModel() {
    /** The layout shown; set by the screen when it is created. */
    lateinit var mapRoute: GeoMapLayoutData

    @JvmField
    val markerRegistry = MarkerRegistry()

    /** The location permission that the my-location button asks for. */
    val permissions = LocationPermissions(locationService)

    /** Rendered pin bitmaps by style, shared by the pins drawn alike. */
    @JvmField
    val bitmapCache = LinkedHashMap<MarkerStyleKey, Bitmap>()

    var preselectedFeatureShown = false
    var mapviewSavedState: Bundle? = null
    var selectedLocationId: String? = null

    /** False until the map has been set up once; a later setup restores the selection instead. */
    var shouldRefresh = false

    /** The area the camera is kept to, once the map has been set up; a map set up again keeps its camera. */
    var restrictedArea: LatLngBounds? = null

    val zoomLevel = MutableStateFlow(0f)
    var maxZoomLevel = 0f
    var minZoomLevel = 0f

    /** The map's projection once the map is set up. */
    val mapStyleLoader = MutableStateFlow<Projection?>(null)

    /** The route of the feature tapped last. */
    val selectedRoute = MutableStateFlow<Route?>(null)

    /** Each drag of the map by the user. */
    val mapDrags = MutableSharedFlow<Unit>(extraBufferCapacity = 1)

    /** The updates of the user's location that the map follows run under this id. */
    val locationUpdatesId = "geoMap@" + System.identityHashCode(this)

    val locationInterval = MutableStateFlow(LOCATION_INTERVAL_MILLIS)

    val featureResolver: FeatureResolver get() = ServiceLocator.container.get()

    /** The features that the map's filtering lets through, again whenever it changes. */
    @OptIn(ExperimentalCoroutinesApi::class)
    val features: Flow<List<MapData.Feature>> by lazy {
        filteringHandler.predicateFlow().flatMapLatest { predicate -> repository.features(mapRoute.mapData.features, predicate) }
    }

    fun onMapDrag() {
        mapDrags.tryEmit(Unit)
    }

    /** The polygons of the features now let through, filled with their style's colour. */
    suspend fun loadOverlays(): List<PolygonOptions> = features.first()
        .filter { it.geometry.type == MapData.GeometryType.Polygon }
        .map { feature ->
            val color = feature.properties.style?.color?.toArgb() ?: GeoMapColors.polygonColor()
            PolygonOptions()
                .addAll(feature.geometry.points())
                .fillColor(color)
                .strokeColor(color)
        }

    private companion object {
        const val LOCATION_INTERVAL_MILLIS = 5_000L
    }
}
