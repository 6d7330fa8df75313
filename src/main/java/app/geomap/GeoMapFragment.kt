/*
 * Runs a map screen that draws a map from layout data and puts a hideable bottom sheet, a
 * filtering bar, a search button and a location button over it. The fragment passes each lifecycle
 * call on to its MapView. It keeps the selection, the filtering, the saved map state and the flags
 * in GeoMapViewModel, so they outlast a rebuilt view and are written to and read from the
 * instance-state bundle. Selecting or unselecting a feature first changes the shared selection,
 * then reloads that feature's icon and label marker, so both are drawn for the new state.
 * BindingInflater builds the view binding and checks that every required view exists.
 */
package app.geomap

import android.annotation.SuppressLint
import android.content.res.ColorStateList
import android.content.res.Resources
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Paint
import android.os.Bundle
import android.text.TextPaint
import android.view.LayoutInflater
import android.view.View
import androidx.constraintlayout.widget.Barrier
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.viewModels
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import com.google.android.gms.maps.CameraUpdateFactory
import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.maps.MapView
import com.google.android.gms.maps.model.CameraPosition
import com.google.android.gms.maps.model.LatLng
import com.google.android.gms.maps.model.LatLngBounds
import com.google.android.gms.maps.model.MarkerOptions
import com.google.android.gms.maps.model.Marker
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.button.MaterialButton
import com.allevan.interfacekit.color.ColorCategory
import com.allevan.interfacekit.color.ColorScheme
import com.allevan.interfacekit.filtering.FilteringHandler
import com.allevan.interfacekit.filtering.FilteringInfo
import com.allevan.interfacekit.filtering.filteringbar.ui.FilteringBar
import com.allevan.interfacekit.navigation.layout.RedirectionHash
import com.allevan.interfacekit.navigation.route.Router
import com.allevan.interfacekit.ui.views.navigationcontrols.NavigateBackButton
import com.allevan.interfacekit.ui.views.navigationcontrols.NavigateCloseButton
import com.allevan.maps.geomap.GeoMapLayoutData
import com.allevan.maps.geomap.data.MapData
import app.ui4.ColorResolver.resolveColor
import conditions.ConditionParameter as Encodable
import kotlinx.serialization.json.Json
import app.di.locator.ServiceLocator
import app.di.ServiceParameters
import app.di.unwrapService
import app.imageservice.ImageService
import app.interop.localized
import app.interop.localizedOrNull
import delegates.viewBinding
import localization.LocalizationService2 as Localization
import app.log.logError
import app.analytics.AnalyticsEvent
import metrics.MetricsListener
import app.metrics.Screen
import app.navigation.RedirectionHashProvider
import app.toolbar.NavigationButtonsPresenter
import app.toolbar.NavigationControls
import app.ui3.DpConverter
import app.ui3.ViewModelFactory
import app.ui.binding.FragmentContainerBinding
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import kotlinx.serialization.SerializationException
import kotlinx.serialization.builtins.nullable
import kotlin.coroutines.resume
import kotlin.coroutines.suspendCoroutine
import app.geomap.MapZoomKt.zoomToFitBounds
import com.allevan.app.R
import app.data.putEncodable

/**
 * Bundle keys for the state written in onSaveInstanceState and read back in onCreate.
 */
private const val PRESELECTED_FEATURE_SHOWN_KEY = "PRESELECTED_FEATURE_SHOWN_KEY"
private const val savedMapviewStateKey = "savedMapviewStateKey"
private const val SAVED_FILTERING_KEY = "SAVED_FILTERING_KEY"
private const val SELECTED_LOCATION_ID_KEY = "SELECTED_LOCATION_ID_KEY"

class GeoMapFragment :
    BaseGeoMapFragment<GeoMapLayoutData>, RedirectionHashProvider, GoogleMap.OnMarkerClickListener, GoogleMap.OnCameraIdleListener {

    constructor(data: GeoMapLayoutData) : super(data)

    constructor() : super(null)

    val binding: GeoMapFragmentBinding by viewBinding(BindingInflater)
    override val viewBinding: androidx.viewbinding.ViewBinding get() = binding

    /**
     * Bound in onViewCreated to the MapView of the current view; a rebuilt view replaces it after
     * the old one is destroyed.
     */
    lateinit var mapView: MapView
    /**
     * Stays null until it is assigned, so onCameraIdle does nothing while it is null.
     */
    @JvmField var googleMap: GoogleMap? = null
    /**
     * Padding handed to zoomToFitBounds when the camera moves to the user; with the default 0 the
     * fitted bounds may touch the screen edges.
     */
    var horizontalPadding: Float = 0f
    var verticalPadding: Float = 0f

    private val styleLoader: ImageService by injectLazy()

    private val navigator: Router by injectLazy()

    private val strings: Localization by injectLazy()

    private val metricsListener: MetricsListener by injectLazy()

    /**
     * The factory gets the filtering mode and initial filters from viewModelParameters, so the
     * view model starts with the layout's filtering.
     */
    val viewModel: GeoMapViewModel by viewModels(factoryProducer = {
        val parameters = viewModelParameters().toTypedArray()
        val scope = ServiceLocator.scope()
        ViewModelFactory(
            ServiceParameters(*parameters)
        ) as ViewModelProvider.Factory
    })

    /**
     * Worked out once on first use from the layout data and then reused on every move to the
     * user's location.
     */
    private val pointFeaturesLatLngs by lazy {
        collectPointLatLngs()
    }

    // Resolves a dependency lazily; the scope is taken when the property is created.
    private inline fun <reified T : Any> injectLazy(): Lazy<T> {
        val scope = ServiceLocator.scope()
        val parameters = emptyArray<Any?>()
        return lazy { unwrapService(scope.get(T::class, Unit, ServiceParameters(*parameters))) as T }
    }

    /**
     * Sets preselectedFeatureShown to false when there is no saved state. On restore, the stored
     * filtering is decoded with a nullable serializer; a missing key gives null, which is passed
     * to restore as is.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        viewModel.preselectedFeatureShown = savedInstanceState?.getBoolean(PRESELECTED_FEATURE_SHOWN_KEY) ?: false

        viewModel.mapviewSavedState = savedInstanceState?.getBundle(savedMapviewStateKey)
        if (savedInstanceState != null) {
            val filteringInfo = savedInstanceState.getString(SAVED_FILTERING_KEY)?.let { string ->
                val companion = Encodable.Companion
                val json = unwrapService(ServiceLocator.scope().get(Json::class, Unit, ServiceParameters())) as Json
                try {
                    json.decodeFromString(FilteringInfo.serializer().nullable, string)
                } catch (e: SerializationException) {
                    ServiceLocator.scope().logger.logError(
                        "String decoding of ${companion.javaClass} went wrong: ${e.message}"
                    )
                    // The decoding error is logged and then thrown again, so a corrupt saved
                    // filtering stops creation instead of being silently dropped.
                    throw e
                }
            } as FilteringInfo?
            viewModel.filteringHandler.restore(filteringInfo)
        }

        viewModel.selectedLocationId = savedInstanceState?.getString(SELECTED_LOCATION_ID_KEY)
        viewModel.mapRoute = data
    }

    override fun onStart() {
        super.onStart()
        mapView.onStart()
    }

    /**
     * Location tracking runs in the view lifecycle scope, so it is cancelled when the view is
     * destroyed and starts again on the next resume. It only starts when the permission is already
     * granted. A screen analytics event is sent on every resume.
     */
    override fun onResume() {
        super.onResume()
        mapView.onResume()
        if (viewModel.locationService.hasLocationPermission()) {
            viewLifecycleOwner.lifecycleScope.launch {
                trackUserLocation()
            }
        }
        lifecycleScope.launch {
            metricsListener.track(AnalyticsEvent(Screen(data.analytics.screenName, "geo_map"), emptyMap()))
        }
    }

    override fun onPause() {
        super.onPause()
        mapView.onPause()
        // Stops the updates started for the id kept in the view model, so location is not tracked
        // while the screen is paused.
        viewModel.locationProvider.stopUpdates(viewModel.locationUpdatesId)
    }

    override fun onStop() {
        super.onStop()
        mapView.onStop()
        // Keep the map state so it can be restored when the view is recreated
        val mapState = Bundle()
        // The saved Bundle goes to the view model instead of straight to the instance state;
        // onSaveInstanceState writes whatever the view model holds at that moment.
        mapView.onSaveInstanceState(mapState)
        viewModel.mapviewSavedState = mapState
    }

    override fun onDestroy() {
        super.onDestroy()
        mapView.onDestroy()
        // The marker lists live in the view model; clearing them drops references to markers of a
        // map that is being destroyed.
        val pins = viewModel.markerRegistry
        pins.pinMarkers.clear()
        pins.dotMarkers.clear()
    }

    override fun onSaveInstanceState(outState: Bundle) {
        // Only the id of the selected feature is stored, and it becomes null when nothing is
        // selected; onCreate puts it back into viewModel.selectedLocationId.
        outState.putString(
            SELECTED_LOCATION_ID_KEY,
            viewModel.markerRegistry.selection.value?.properties?.id
        )
        outState.putBoolean(PRESELECTED_FEATURE_SHOWN_KEY, viewModel.preselectedFeatureShown)
        outState.putBundle(savedMapviewStateKey, viewModel.mapviewSavedState)
        outState.putEncodable(SAVED_FILTERING_KEY, viewModel.filteringHandler.currentFiltering())
        super.onSaveInstanceState(outState)
    }

    @SuppressLint("MissingPermission")
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val geomapView = binding.geomapView
        // When the view is rebuilt while the fragment lives on, the old MapView is destroyed
        // before the field is pointed at the new one, so only one map receives lifecycle calls.
        if (this::mapView.isInitialized && mapView !== geomapView) mapView.onDestroy()
        mapView = geomapView
        val savedState = viewModel.mapviewSavedState
        // Restores the camera and map state that onStop saved in the view model, if any.
        geomapView.onCreate(savedState)

        val sheet = binding.fragmentContainer
        val bottomSheetColors = GeoMapColors.bottomSheet
        val bottomSheet = sheet.layout
        bottomSheet.backgroundTintList = ColorStateList.valueOf(bottomSheetColors.background())
        val colors = bottomSheetColors.colors
        val scope = ServiceLocator.scope()
        val swipeIndicatorPath = colors.keyPath("swipeIndicator")
        val swipeIndicatorColor = resolveColor(scope, swipeIndicatorPath, ColorCategory.defaults().content.icon)
        sheet.image.setColorFilter(swipeIndicatorColor)

        // The sheet starts hidden. Because isFitToContents is false, it uses a half-expanded stop
        // at 65% of its parent. Its peek is a quarter of the screen height, so on a 2400 px screen
        // it peeks at 600 px.
        bottomSheetBehavior = BottomSheetBehavior.from(bottomSheet)
        with(bottomSheetBehavior) {
            isHideable = true
            peekHeight = ((Resources.getSystem().displayMetrics.heightPixels * 0.25).toInt())
            isFitToContents = false
            halfExpandedRatio = 0.65f
            addBottomSheetCallback(bottomSheetCallback)
            state = BottomSheetBehavior.STATE_HIDDEN
        }

        // The map, filtering, search button and location button are set up in separate coroutines
        // on the main thread, so a setup that suspends does not hold up the others.
        viewLifecycleOwner.lifecycleScope.launch(Dispatchers.Main) {
            setupMap()
        }

        viewLifecycleOwner.lifecycleScope.launch(Dispatchers.Main) {
            setupFiltering()
        }

        viewLifecycleOwner.lifecycleScope.launch(Dispatchers.Main) {
            setupSearchButton()
        }

        viewLifecycleOwner.lifecycleScope.launch(Dispatchers.Main) {
            setupLocationButton()
        }

        // A drag of the map by the user clears the selection and hides its detail.
        viewLifecycleOwner.lifecycleScope.launch {
            viewModel.mapDrags.collect { mapSettle() }
        }
    }

    override fun onLowMemory() {
        super.onLowMemory()
        mapView.onLowMemory()
    }

    override fun onMarkerClick(marker: Marker): Boolean = markerClicked(marker)

    /** The zoom the camera settled at. */
    override fun onCameraIdle() {
        // Publishes the zoom to the view model each time the camera stops moving.
        googleMap?.let { viewModel.zoomLevel.value = it.cameraPosition.zoom }
    }

    /**
     * Builds a new presenter on each access, wired to the two navigation buttons of the current
     * binding and the map colour scheme.
     */
    override val toolbarController: NavigationControls get() {
        val backButton = binding.navigationMenuBackButton
        val closeButton = binding.navigationMenuCloseButton
        val scheme = GeoMapColors.scheme
        return NavigationButtonsPresenter(
            this,
            backButton,
            closeButton,
            scheme
        )
    }

    override val colorScheme: ColorScheme get() {
        return GeoMapColors.scheme
    }

    override val redirectionHash: RedirectionHash get() {
        return data.redirectionHash
    }

    /**
     * Decodes the layout data; on a SerializationException it logs the error and throws it again
     * to the caller.
     */
    override fun loadData(encodedData: String): GeoMapLayoutData {
        val companion = Encodable.Companion
        val json = unwrapService(ServiceLocator.scope().get(Json::class, Unit, ServiceParameters())) as Json
        return try {
            json.decodeFromString(GeoMapLayoutData.serializer(), encodedData)
        } catch (e: SerializationException) {
            ServiceLocator.scope().logger.logError(
                "String decoding of ${companion.javaClass} went wrong: ${e.message}"
            )
            throw e
        }
    }

    /**
     * Returns the mode and a filters map, which holds DEFAULT mapped to data.filtering when that
     * is set and is empty otherwise; the view model factory takes both as parameters.
     */
    private fun viewModelParameters(): List<Any> {
        val mode = FilteringHandler.Mode.DEFAULT
        val filters = mapOf(mode to data.filtering).takeIf { data.filtering != null }
        return listOf(mode, filters ?: emptyMap<FilteringHandler.Mode, Any?>())
    }

    /**
     * Keeps only features whose geometry is a Point; every other geometry type is left out of the
     * list.
     */
    private fun collectPointLatLngs(): List<LatLng> {
        return data.mapData.features.mapNotNull { feature ->
            val geometry = feature.geometry
            if (geometry.type == MapData.GeometryType.Point) geometry.toLatLng() else null
        }
    }

    /**
     * Waits for the map, then returns without moving when the permission is missing, the last
     * location is unknown, or the user is already visible. A location outside the layout's
     * restricted area shows an alert instead.
     */
    suspend fun moveToCurrentLocation() {
        val map = suspendCoroutine<GoogleMap> { continuation ->
            mapView.getMapAsync { continuation.resume(it) }
        }
        if (!viewModel.locationService.hasLocationPermission()) {
            return
        }

        val location = viewModel.locationProvider.lastLocation()?.let { LatLng(it.latitude, it.longitude) } ?: return

        // Prevent from going to current location outside the bounds of the map
        if (!data.camera.restrictedArea.contains(location)) {
            navigator.showAlert(
                strings.localized("maps.geoMap.out_of_bounds.title"),
                strings.localized("maps.geoMap.out_of_bounds.message"),
                strings.localized("common.ok"),
            )
            return
        }
        val projection = map.projection
        val currentBounds = projection.visibleRegion.latLngBounds
        // Don't move the camera if the current location is visible
        if (currentBounds.contains(location)) {
            return
        }
        // The new bounds hold the point features already on screen, or the screen centre if there
        // are none, plus the user. The part of the current view with features therefore stays
        // visible next to the user.
        val boundsBuilder = LatLngBounds.Builder()
        val inAreaFeatures = pointFeaturesLatLngs.filter { currentBounds.contains(it) }
        if (inAreaFeatures.isNotEmpty()) {
            inAreaFeatures.forEach { boundsBuilder.include(it) }
        } else {
            boundsBuilder.include(currentBounds.center)
        }
        // add original current position to bounds
        boundsBuilder.include(location)
        val newBounds = boundsBuilder.build()

        val currentCameraPosition = map.cameraPosition
        val bearing = currentCameraPosition.bearing
        // The fitted zoom is lowered by 2% so the bounds keep a small margin; a fit of 15.0
        // becomes 14.7.
        val zoom = zoomToFitBounds(newBounds, horizontalPadding, verticalPadding, bearing)
            .let { it * 0.98f }

        // Keep the current bearing and reset the tilt
        val moveToFitCameraUpdate =
            CameraUpdateFactory.newCameraPosition(
                CameraPosition(
                    newBounds.center,
                    zoom,
                    0f,
                    bearing
                )
            )
        // Moves at once, without animation, to the bounds' centre at that zoom, keeping the
        // bearing and setting the tilt to 0.
        map.moveCamera(moveToFitCameraUpdate)
    }

    /**
     * The selection is set before the icon and label are rebuilt, because addFeatureLabelPin reads
     * it to choose the larger, selected layout.
     */
    suspend fun selectFeature(feature: MapData.Feature) {
        viewModel.markerRegistry.selection.value = feature

        loadFeatureStyle(feature)
        addFeatureLabelPin(feature)
    }

    /**
     * Clears the selection and the stored location id. If a feature was selected, its icon and
     * label are rebuilt off the main thread so it is drawn as unselected again.
     */
    fun unselectPins() {
        val pins = viewModel.markerRegistry
        val selectedFeature = pins.selection.value
        pins.selection.value = null
        viewModel.selectedLocationId = null

        if (selectedFeature == null)
            return

        viewLifecycleOwner.lifecycleScope.launch(Dispatchers.IO) {
            loadFeatureStyle(selectedFeature)
            addFeatureLabelPin(selectedFeature)
        }
    }

    /**
     * Requests the drawable for the style icon, which may be null, and passes each emitted value
     * to a MarkerIconLoader bound to this fragment and feature.
     */
    suspend fun loadFeatureStyle(feature: MapData.Feature) {
        val style = feature.properties.style
        styleLoader.getImageDrawable(style?.icon, true, true, null)
            .collect(MarkerIconLoader<Any>(this, feature))
    }

    /**
     * Draws the localized label into a bitmap and shows it as a marker on the main thread. When
     * the label has no localized text, no marker is added.
     */
    suspend fun addFeatureLabelPin(feature: MapData.Feature) {
        val labelText = viewModel.localization.localizedOrNull(feature.properties.label)
        val label = if (labelText == null) {
            null
        } else {
            val isSelected = feature == viewModel.markerRegistry.selection.value
            val textPaint: Paint = TextPaint()
            textPaint.isAntiAlias = true
            textPaint.textSize = DpConverter.toPx(16f)
            val typeface = GeoMapConstants.boldTypeface
            textPaint.typeface = typeface
            textPaint.color = -16777216
            val strokePaint = Paint()
            strokePaint.isAntiAlias = true
            strokePaint.textSize = DpConverter.toPx(16f)
            strokePaint.typeface = typeface
            strokePaint.style = Paint.Style.STROKE
            strokePaint.strokeWidth = 8.0f
            strokePaint.color = -1
            val ascent = -strokePaint.ascent()
            val textWidth = strokePaint.measureText(labelText)
            // Width and height add the stroke width and round to the nearest pixel; text 100.3 px
            // wide with stroke 8 gives (8 + 100.3 + 0.5).toInt() = 108.
            val width = (strokePaint.strokeWidth + textWidth + 0.5f).toInt()
            val textHeight = strokePaint.descent() + ascent
            val height = (strokePaint.strokeWidth + textHeight + 0.5f).toInt()
            // A selected pin is taller, so its label sits further down
            val pinOffset = GeoMapConstants.markerSizeDp.value as Int * (if (isSelected) 2 else 1) / 2
            val bitmap = Bitmap.createBitmap(width, height + pinOffset, Bitmap.Config.ARGB_8888)
            val canvas = Canvas(bitmap)
            val baseline = ascent + pinOffset
            // Outline first, then the filled text on top of it
            canvas.drawText(labelText, 0.0f, baseline, strokePaint)
            canvas.drawText(labelText, 0.0f, baseline, textPaint)
            // Returns the label overlay as the value of the else branch, carrying the feature, the
            // drawn bitmap and the pin offset.
            MapOverlay.LabelOverlay(feature, bitmap, pinOffset)
        }
        if (label == null) {
            return
        }
        val markerOptions = MarkerOptions()
            .icon(label.icon)
            .position(label.position)
            .anchor(0.5f, 0.0f)
        withContext(Dispatchers.Main) {
            showFeatureLabel(label, feature, markerOptions)
        }
    }

}

/**
 * Inflates the layout without a parent, looks up each required view by id and throws a
 * NullPointerException naming the missing resource. The barrier is only checked for presence and
 * is not kept in the binding.
 */
private object BindingInflater: Function1<LayoutInflater, GeoMapFragmentBinding>{
    override fun invoke (layoutInflater: LayoutInflater): GeoMapFragmentBinding {
        val rootView = layoutInflater.inflate(R.layout.geo_map_fragment, null, false)
        val bindingGroup = rootView;
        val fragmentContainer = rootView.findViewById<View>(R.id.fragmentContainer)
                ?: throw NullPointerException("Missing required view with ID: ".concat(rootView.resources.getResourceName(R.id.fragmentContainer)));
        val fragmentContainerBinding = FragmentContainerBinding.bind(fragmentContainer);
        val filters = rootView.findViewById<FilteringBar>(R.id.filters)
                ?: throw NullPointerException("Missing required view with ID: ".concat(rootView.resources.getResourceName(R.id.filters)));
        val geomapView = rootView.findViewById<MapView>(R.id.geomapView)
                ?: throw NullPointerException("Missing required view with ID: ".concat(rootView.resources.getResourceName(R.id.geomapView)));
        val myLocationButton = rootView.findViewById<MaterialButton>(R.id.myLocationButton)
                ?: throw NullPointerException("Missing required view with ID: ".concat(rootView.resources.getResourceName(R.id.myLocationButton)));
        rootView.findViewById<Barrier>(R.id.closeNavigationMenuBarrier)
                ?: throw NullPointerException("Missing required view with ID: ".concat(rootView.resources.getResourceName(R.id.closeNavigationMenuBarrier)));
        val navigationMenuBackButton = rootView.findViewById<NavigateBackButton>(R.id.navigationMenuBackButton)
                ?: throw NullPointerException("Missing required view with ID: ".concat(rootView.resources.getResourceName(R.id.navigationMenuBackButton)));
        val navigationMenuCloseButton = rootView.findViewById<NavigateCloseButton>(R.id.navigationMenuCloseButton)
                ?: throw NullPointerException("Missing required view with ID: ".concat(rootView.resources.getResourceName(R.id.navigationMenuCloseButton)));
        val searchInHereButton = rootView.findViewById<MaterialButton>(R.id.searchInHereButton)
                ?: throw NullPointerException("Missing required view with ID: ".concat(rootView.resources.getResourceName(R.id.searchInHereButton)));

        // The root view is cast to ConstraintLayout, so a layout with a different root type fails
        // here.
        return GeoMapFragmentBinding(bindingGroup as ConstraintLayout, fragmentContainerBinding, filters, geomapView, myLocationButton, navigationMenuBackButton, navigationMenuCloseButton, searchInHereButton)
    }
}
