/*
 * Builds search entries for performers the same way as for activities. toEntries casts the params
 * and resolves routeLink once. It then blocks until the repository's findAll flow emits its first
 * list, and maps each performer to one entry with a localized name and subtitle. decode and parse
 * handle the raw JSON parameters.
 */
package com.allevan.event.searchProvider

import android.net.Uri
import app.performers2.PerformerRepository
import com.allevan.interfacekit.links.resolver.LinkResolver
import app.search.SearchProvider
import com.allevan.interfacekit.search.logic.SearchEntry
import com.allevan.interfacekit.search.logic.SearchProviderKey
import conditions.ConditionParameter
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import kotlinx.serialization.KSerializer
import kotlinx.serialization.Serializable
import kotlinx.serialization.json.Json
import kotlinx.serialization.json.JsonElement
import localization.LocalizationService2

/**
 * The search entries of the event's performers: a performer is found by its name, subtitle and
 * tags, and its entry leads to the route link the params' `routeLink` resolves to, with `{id}`
 * standing for the performer's id.
 */
class PerformersSearchProvider(
    private val repository: PerformerRepository,
    private val localization: LocalizationService2,
    private val linkResolver: LinkResolver,
) : SearchProvider<PerformersSearchProvider.Parameters> {

    @Serializable
    data class Parameters(val routeLink: String) : ConditionParameter<Parameters> {
        override fun serializer(): KSerializer<Parameters> = Companion.serializer()
    }

    override fun decode(parameters: JsonElement): Parameters = Json.decodeFromJsonElement(Parameters.serializer(), parameters)

    override fun parse(parameters: JsonElement?): List<SearchEntry> = SearchProvider.SearchProviderParser.parseEntries(this, parameters)

    override fun toEntries(params: ConditionParameter<*>): java.util.ArrayList<SearchEntry> {
        // Resolving before the loop gives every entry the same template. A non-Parameters argument
        // throws ClassCastException.
        val routeLink = linkResolver.resolve((params as Parameters).routeLink)
        // Only the first emitted list is used, so an empty repository yields an empty list. Later
        // updates need a new call.
        return runBlocking { repository.findAll().first() }.mapTo(ArrayList()) { performer ->
            val name = localization.localize(performer.name) ?: performer.name
            // A subtitle that localize returns null for keeps its raw text. A null subtitle is
            // left out of the search terms.
            val subtitle = performer.subtitle?.let { localization.localize(it) ?: it }
            // itemId is URL-encoded before it replaces every {id}. For example, an itemId of "a b"
            // becomes "a%20b" in the link.
            SearchEntry(
                listOfNotNull(name, subtitle) + performer.tags,
                SearchEntry.ViewData.TitleSubtitle(name, subtitle, performer.photos.firstOrNull(), routeLink.replace("{id}", Uri.encode(performer.itemId))),
            )
        }
    }

    companion object {
        @JvmField
        val KEY = SearchProviderKey("Event.Performers")
    }
}
