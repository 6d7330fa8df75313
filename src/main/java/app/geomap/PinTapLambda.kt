package app.geomap

import com.allevan.app.R
import androidx.lifecycle.lifecycleScope
import app.geomap.detail.GeoMapDetailFragment
import app.geomap.feature.GeoMapDetailFeature
import com.allevan.interfacekit.navigation.route.Route
import com.allevan.maps.geomap.data.MapData
import kotlinx.coroutines.launch

internal fun GeoMapFragment.onPinTap(feature: MapData.Feature) {
    viewLifecycleOwner.lifecycleScope.launch {
        // Features without a route are ignored, and the current selection stays as it is.
        if (feature.properties.route == null) return@launch
        unselectPins()
        selectFeature(feature)

        val route = feature.properties.route
        viewModel.selectedRoute.value = route

        val featureInfo = when (route) {
            is Route.Present -> route.feature
            is Route.Push -> route.feature
            else -> null
        }?.takeIf { it.key == GeoMapDetailFeature.key }

        // Detail features are shown in the map's own container instead of being navigated to
        val fragment = featureInfo?.let {
            // If resolving fails, the error is logged and the tap falls back to router navigation.
            try {
                viewModel.featureResolver.resolve(it)
            } catch (e: Throwable) {
                logger.error("Couldn't resolve feature $it", e)
                null
            }
        }
        if (fragment != null) {
            (fragment as? GeoMapDetailFragment)?.parentFeatureInfo = data.featureInfo
            // The detail fragment has no toolbar of its own.
            // The detail replaces whatever is in the map's container and is shown without a
            // toolbar.
            childFragmentManager.replaceFragment(R.id.geo_map_feature_container, fragment, null)
        } else {
            router.navigate(route, this@onPinTap)
        }

        // This is posted so it runs after the current work on the view. mapSettle posts the same
        // update with false.
        viewBinding.root?.post(
            SheetStateUpdater(
                this@onPinTap,
                true,
            ),
        )
    }
}
