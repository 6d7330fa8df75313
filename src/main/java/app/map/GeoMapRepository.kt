package app.map

import com.allevan.interfacekit.filtering.FilteringPredicate
import com.allevan.maps.geomap.data.MapData
import db.LocationItemSource
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map

/**
 * The geo map's features as the map's filtering lets them through: a feature stands for the
 * content's location of the same id and is filtered on that location's tags.
 */
class GeoMapRepository(private val source: LocationItemSource) {
    /** The [features] that [predicate] lets through (all without one), again whenever the content's locations change. */
    fun features(
        features: List<MapData.Feature>,
        predicate: FilteringPredicate.FilteringPredicateComputed?,
    ): Flow<List<MapData.Feature>> = source.locations.map { locations ->
        if (predicate == null) {
            features
        } else {
            val tags = locations.associate { it.itemId to it.tags.orEmpty() }
            features.filter { feature -> predicate.test(tags[feature.properties.id].orEmpty()) }
        }
    }
}
