package db

import app.maps.locations.LocationData

/**
 * The applied content's locations, looked up by id.
 */
class LocationStore(private val source: LocationItemSource) {
    /** The location whose id is [locationId]; null when the content has none. */
    fun findLocation(locationId: String): LocationData? = source.locations.value.firstOrNull { it.itemId == locationId }
}
