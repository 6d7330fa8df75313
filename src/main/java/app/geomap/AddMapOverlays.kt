/*
 * Loads overlay polygons from the view model on the calling dispatcher, then on the main thread
 * adds each to the fragment's map, if present, and notifies the callback.
 */
package app.geomap

import app.geomap.CollectFeaturesLauncher as DimensionSupplier
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

internal class AddMapOverlays constructor(private val fragment: GeoMapFragment, private val callback: DimensionSupplier) {
    suspend operator fun invoke() {
        val geoMapViewModel = fragment.viewModel
        val overlays = geoMapViewModel.loadOverlays()
        withContext(Dispatchers.Main) {
            overlays.forEach { fragment.googleMap?.addPolygon(it) }
            callback.onOverlaysAdded()
        }
    }
}
