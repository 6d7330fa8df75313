package app.geomap

import android.content.res.ColorStateList
import android.content.res.Resources
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import android.view.View
import androidx.lifecycle.lifecycleScope
import app.di.locator.ServiceLocator
import app.log.logError
import app.permission.LocationPermissionStatus
import app.tracking.AnalyticsProvider
import app.analytics.EventContributor
import app.analytics.EventName
import app.analytics.EventParameter
import app.analytics.EventParameters
import app.interop.localized
import app.ui4.ColorResolver
import app.util.get
import clicks.debounceClick
import com.allevan.interfacekit.color.ColorCategory
import com.allevan.interfacekit.filtering.filteringbar.ui.FilteringBarColors
import com.allevan.interfacekit.navigation.route.RouteNavigator
import com.allevan.interfacekit.textstyle.subsystem.TextStyles
import com.allevan.maps.geomap.data.MapData
import com.google.android.gms.maps.model.Marker
import com.google.android.gms.maps.model.MarkerOptions
import com.google.android.material.button.MaterialButton
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import metrics.MetricsListener
import tracking.track

// The geo map screen's steps that its Kotlin file names but does not hold: the filtering bar, the
// "search here" and my-location buttons, the user's location, the map's features, the labels'
// markers, the taps on markers and the back press while a feature's detail is shown.

internal val GeoMapFragment.router: RouteNavigator get() = ServiceLocator.container.get()

internal val GeoMapFragment.logger get() = ServiceLocator.container.logger

internal val GeoMapFragment.analytics: MetricsListener get() = ServiceLocator.container.get()

/** The view size [this] (pixels) in dp. */
internal fun Int.toDp(): Float = this / Resources.getSystem().displayMetrics.density

/** Shows [fragment] in the container [containerId], in place of what it showed. */
internal fun FragmentManager.replaceFragment(containerId: Int, fragment: Fragment, tag: String?) {
    beginTransaction().replace(containerId, fragment, tag).commit()
}

internal fun geofence.GeofenceLogger.error(message: String, throwable: Throwable?) = logError(message, throwable)

/** Shows the filtering bar when the layout has a filtering: a chip per filter, again whenever the filtering changes. */
internal suspend fun GeoMapFragment.setupFiltering() {
    if (data.filtering == null) return
    val filteringBar = binding.filters
    filteringBar.visibility = View.VISIBLE
    filteringBar.setup(FilteringBarColors.current(), TextStyles.filteringBar, true, viewLifecycleOwner.lifecycleScope)
    viewModel.filteringHandler.predicateFlow().collect {
        filteringBar.bindFilters(viewModel.filteringHandler.filteredItems(this, data.analytics.screenName))
    }
}

/** Shows the "search here" button when the layout has a search: a tap follows its route. */
internal fun GeoMapFragment.setupSearchButton() {
    val search = data.search ?: return
    val button = binding.searchInHereButton
    style(button, GeoMapColors.searchButton)
    button.contentDescription = viewModel.localization.localized("event.schedule.search_icon.accessibility_label")
    button.text = search.placeholder?.let { viewModel.localization.localized(it) }
    button.debounceClick(1000) { router.navigate(search.route, this) }
    button.visibility = View.VISIBLE
}

/** Shows the my-location button when the layout offers the user's location: a tap asks for it and moves there. */
internal fun GeoMapFragment.setupLocationButton() {
    val button = binding.myLocationButton
    button.visibility = if (data.myLocationEnabled) View.VISIBLE else View.GONE
    if (!data.myLocationEnabled) return
    style(button, GeoMapColors.locationButton)
    button.contentDescription = viewModel.localization.localized("maps.geo_map.my_location.accessibility_label")
    button.debounceClick(1000) { viewLifecycleOwner.lifecycleScope.launch { requestLocationLambda() } }
}

/** A button over the map in [colors]: its background, icon and shadow. */
private fun style(button: MaterialButton, colors: ColorCategory) {
    val defaults = ColorCategory.defaults()
    button.backgroundTintList = ColorStateList.valueOf(ColorResolver.resolveColor(ServiceLocator.container, colors.keyPath("background"), defaults.fill.button))
    button.iconTint = ColorStateList.valueOf(ColorResolver.resolveColor(ServiceLocator.container, colors.keyPath("icon"), defaults.content.icon))
    button.setTextColor(ColorResolver.resolveColor(ServiceLocator.container, colors.keyPath("icon"), defaults.content.icon))
    button.outlineSpotShadowColor = ColorResolver.resolveColor(ServiceLocator.container, colors.keyPath("shadow"), defaults.elevation.shadow)
}

/** Shows the user's location on the map while it lies in the map's bounds. */
internal suspend fun GeoMapFragment.trackUserLocation() = listenToLocation()

internal suspend fun GeoMapFragment.listenToLocation() = ListenToLocation(this)()

/** The map's polygons first, then the pins and labels of the features that the filtering lets through. */
@Suppress("UNUSED_PARAMETER")
internal suspend fun GeoMapFragment.displayFeatures(onFeatureTap: (MapData.Feature) -> Unit) {
    AddMapOverlays(this, CollectFeaturesLauncher(this))()
}

/** Starts drawing the features' pins and labels once the map's overlays are added. */
internal class CollectFeaturesLauncher(private val fragment: GeoMapFragment) {
    fun onOverlaysAdded() {
        fragment.viewLifecycleOwner.lifecycleScope.launch(Dispatchers.Default) { CollectMapFeatures(fragment)() }
    }
}

/** Takes the markers of [overlays] off the map. */
internal fun removePoints(overlays: List<MapOverlay>, fragment: GeoMapFragment) {
    val markerRegistry = fragment.viewModel.markerRegistry
    for (overlay in overlays) {
        when (overlay) {
            is MapOverlay.PointOverlay -> markerRegistry.removePinMarkers(overlay)
            is MapOverlay.LabelOverlay -> markerRegistry.removeDotMarkers(overlay)
        }
    }
}

/** Adds [label]'s marker unless it overlaps a pin or another label (a selected feature's always shows), or takes it off where it now does. */
internal suspend fun GeoMapFragment.showFeatureLabel(label: MapOverlay.LabelOverlay, feature: MapData.Feature, markerOptions: MarkerOptions) {
    @Suppress("UNCHECKED_CAST")
    val action = AddLabelToMapAction(this, label, feature, markerOptions, null) as suspend CoroutineScope.() -> Unit
    withContext(Dispatchers.Main, action)
}

/** Adds [pointOverlay]'s pin to the map (on the main thread). */
internal suspend fun GeoMapFragment.showFeaturePin(markerOptions: MarkerOptions, pointOverlay: MapOverlay.PointOverlay) {
    @Suppress("UNCHECKED_CAST")
    val action = AddPointToMapAction(this, markerOptions, pointOverlay, null) as suspend CoroutineScope.() -> Unit
    withContext(Dispatchers.Main, action)
}

/** A tap on a feature's pin or label: tracked when the feature has analytics, then the feature is opened. */
internal fun GeoMapFragment.markerClicked(marker: Marker): Boolean {
    val markerRegistry = viewModel.markerRegistry
    val feature = (markerRegistry.pinMarkers[marker] ?: markerRegistry.dotMarkers[marker])?.feature ?: return false
    feature.properties.analytics?.let { analytics ->
        this.analytics.track(PointTapEvent(analytics.name, analytics.id, data.analytics.screenName))
    }
    onPinTap(feature)
    return true
}

/** The location permission as it stood before it was asked for, tracked as `permission/location`. */
internal class PermissionEvent(private val status: LocationPermissionStatus) : EventContributor {
    override fun contribute(provider: AnalyticsProvider) =
        provider.logEvent(EventName("permission/location"), mapOf(EventParameters.itemId(EventParameter.Companion) to status.name))
}
