package app.location3

import com.allevan.core.location.recipe.LocationConfiguration

/**
 * The regions to watch: those of [config], the location configuration of the content of the
 * project [key].
 */
data class RegionsRequest(val key: String?, val config: LocationConfiguration?)
