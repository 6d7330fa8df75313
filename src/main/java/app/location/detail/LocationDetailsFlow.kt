/*
 * Turns each set of ids emitted upstream into a LocationDetails for one location, or into null
 * when the store has no such location. The collect method wraps the downstream collector in
 * LocationDetailsCollector, which rebuilds the whole value with translated texts on every upstream
 * emission.
 */
package app.location.detail

import com.allevan.interfacekit.tags.DisplayableTag
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import localization.translate

class LocationDetailsFlow(
    private val upstream: Flow<Set<String>>,
    private val dataSource: LocationDetailViewModel,
    private val locationId: String,
    private val tags: List<DisplayableTag>
) : Flow<LocationDetails?> {

    override suspend fun collect(collector: FlowCollector<LocationDetails?>) {
        upstream.collect(LocationDetailsCollector(collector, dataSource, locationId, tags))
    }

    class LocationDetailsCollector(
        private val downstream: FlowCollector<LocationDetails?>,
        private val dataSource: LocationDetailViewModel,
        private val locationId: String,
        private val tags: List<DisplayableTag>
    ) : FlowCollector<Set<String>> {

        /**
         * The emitted set only decides the final flag, whether locationId is among the ids; the
         * lookup and all translations are redone on each emission.
         */
        override suspend fun emit(value: Set<String>) {
            val store = dataSource.store
            val result = store.findLocation(locationId)?.let {
                val repo = dataSource.repository
                val name = repo.translate(it.name)
                val subtitle = it.subtitle?.let { key -> repo.translate(key) }
                val address = it.address?.let { key -> repo.translate(key) }
                val images = it.images
                val description = repo.translate("maps.locationDetail.description_title")
                val desc2 = it.description?.let { key -> repo.translate(key) }
                val bottom = it.bottomWidgetCollection
                val availableTags = mutableListOf<DisplayableTag>()
                // Keeps the given tags, in the given order, whose name the location lists; e.g.
                // tags A, B, C with location tags {C, A} gives A, C.
                for (tag in tags) {
                    if (it.tags.contains(tag.name)) {
                        availableTags += tag
                    }
                }
                LocationDetails(name, subtitle, address, images, availableTags, description, desc2, bottom, locationId in value)
            }
            downstream.emit(result)
        }
    }
}
