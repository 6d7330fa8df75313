package db

import app.maps.locations.LocationData
import com.allevan.interfacekit.filtering.FilteringPredicate
import items.ItemSource
import kotlinx.coroutines.flow.MutableStateFlow

/**
 * The locations the applied content gives (locations.json), none while it gives none.
 */
class LocationItemSource : ItemSource<LocationData> {
    val locations: MutableStateFlow<List<LocationData>> = MutableStateFlow(emptyList())

    /** The locations whose tags [predicate] lets through, in the content's order. */
    override suspend fun items(predicate: FilteringPredicate.FilteringPredicateComputed?): List<LocationData> =
        locations.value.filter { predicate == null || predicate.test(it.tags.orEmpty()) }
}
