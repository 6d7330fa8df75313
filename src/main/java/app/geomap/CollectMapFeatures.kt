/*
 * Keeps map markers in step with the view model's feature list. For each emitted list it removes
 * markers whose feature is gone, loads styles in parallel for features without a dot marker, then
 * adds a label pin for every feature. collectLatest cancels an unfinished pass once a newer list
 * arrives.
 */
package app.geomap

import androidx.lifecycle.lifecycleScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.asCoroutineDispatcher
import kotlinx.coroutines.async
import kotlinx.coroutines.awaitAll
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.withContext
import java.util.concurrent.Executors

internal class CollectMapFeatures constructor(private val fragment: GeoMapFragment) {
    suspend operator fun invoke() {
        fragment.viewModel.features.collectLatest { features ->
            val markerRegistry = fragment.viewModel.markerRegistry
            val removedMarkerFeatures = (markerRegistry.pinMarkers.values + markerRegistry.dotMarkers.values)
                .filterNot { marker -> features.contains(marker.feature) }
            withContext(Dispatchers.Main) {
                removePoints(removedMarkerFeatures, fragment)
            }
            // Features that do not have a label marker yet
            val removedLabelFeatures = features.subtract(
                fragment.viewModel.markerRegistry.dotMarkers.values.map { labelMarker -> labelMarker.feature }.toSet()
            )
            // The four-thread pool lives only for this pass: use closes the dispatcher, shutting
            // its threads down, once awaitAll returns or throws.
            Executors.newFixedThreadPool(4).asCoroutineDispatcher()
                .use { dispatcher ->
                    removedLabelFeatures
                        .map { feature ->
                            fragment.viewLifecycleOwner.lifecycleScope.async(dispatcher) {
                                fragment.loadFeatureStyle(feature)
                            }
                        }
                        .let { deferredDrawableList ->
                            deferredDrawableList.awaitAll()
                        }
                }
            // Runs after all style loads have completed, covering every feature and not only newly
            // styled ones.
            features.forEach { feature ->
                fragment.addFeatureLabelPin(feature)
            }
        }
    }
}
