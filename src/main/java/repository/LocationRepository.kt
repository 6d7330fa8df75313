package repository

import app.maps.locations.LocationData
import com.allevan.interfacekit.filtering.FilteringPredicate
import db.LocationItemSource

/**
 * The content's locations as the locations list asks for them.
 */
class LocationRepository(private val source: LocationItemSource) {
    /** The locations whose tags [predicate] lets through (all without one), in the content's order. */
    suspend fun locations(predicate: FilteringPredicate.FilteringPredicateComputed?): List<LocationData> = source.items(predicate)
}
