/*
 * Turns every location the repository returns into a search entry, blocking the calling thread
 * while the items load. The name, subtitle and address are translated and matched together with
 * the raw tags. The entry shows the name, then the subtitle or else the address, then the first
 * image. Its link is the resolved route link with the location id filled in.
 */
package com.allevan.maps.searchProvider

import app.search.SearchProvider
import com.allevan.interfacekit.search.logic.SearchEntry
import com.allevan.interfacekit.search.logic.SearchProviderKey
import conditions.ConditionParameter
import db.LocationItemSource
import kotlinx.coroutines.runBlocking
import kotlinx.serialization.KSerializer
import kotlinx.serialization.Serializable
import kotlinx.serialization.json.Json
import kotlinx.serialization.json.JsonElement
import android.net.Uri
import com.allevan.interfacekit.links.resolver.LinkResolver
import localization.LocalizationService2
import localization.translate

/**
 * The search entries of the content's locations: a location is found by its name, subtitle,
 * address and tags, and its entry leads to the params' `routeLink` for its id.
 */
class LocationsSearchProvider(
    private val repository: LocationItemSource,
    private val localization: LocalizationService2,
    private val linkResolver: LinkResolver,
) : SearchProvider<LocationsSearchProvider.Parameters> {

    @Serializable
    data class Parameters(val routeLink: String) : ConditionParameter<Parameters> {
        override fun serializer(): KSerializer<Parameters> = Companion.serializer()
    }

    /**
     * Decoding throws a serialization exception when routeLink is missing from the JSON.
     */
    override fun decode(parameters: JsonElement): Parameters = Json.decodeFromJsonElement(Parameters.serializer(), parameters)

    override fun parse(parameters: JsonElement?): List<SearchEntry> = SearchProvider.SearchProviderParser.parseEntries(this, parameters)

    /**
     * The cast throws ClassCastException if given another provider's parameters.
     */
    override fun toEntries(params: ConditionParameter<*>): java.util.ArrayList<SearchEntry> {
        val routeLink = (params as Parameters).routeLink
        // runBlocking holds the thread until the suspend call returns.
        val locations = runBlocking { repository.items(null) }
        return locations.mapTo(ArrayList()) { location ->
            val name = localization.translate(location.name)
            val subtitle = location.subtitle?.let { localization.translate(it) }
            val address = location.address?.let { localization.translate(it) }
            // Nulls are dropped from the search terms. For a route link resolving to maps/{id} and
            // the id a b, Uri.encode yields maps/a%20b. The route link is resolved again for each
            // location.
            SearchEntry(
                listOfNotNull(name, subtitle, address) + location.tags.orEmpty(),
                SearchEntry.ViewData.TitleSubtitle(name, subtitle ?: address, location.images?.firstOrNull(), linkResolver.resolve(routeLink).replace("{id}", Uri.encode(location.itemId))),
            )
        }
    }

    companion object {
        @JvmField
        val KEY = SearchProviderKey("Maps.Locations")
    }
}
