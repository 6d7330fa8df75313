/*
 * Builds one search entry per activity from the repository's current list. toEntries takes the
 * decoded Parameters and resolves its routeLink once through the link resolver. It then blocks the
 * caller until the repository's first list arrives, localizes each activity's name and subtitle,
 * and packs them with the tags. decode turns raw JSON into Parameters, and parse hands that raw
 * JSON, with this provider, to the shared SearchProviderParser.
 */
package com.allevan.event.searchProvider

import android.net.Uri
import app.activity.flow.ContentActivityRepository
import app.search.SearchProvider
import com.allevan.event.activity.content.ContentActivity
import com.allevan.interfacekit.links.resolver.LinkResolver
import com.allevan.interfacekit.search.logic.SearchEntry
import com.allevan.interfacekit.search.logic.SearchProviderKey
import conditions.ConditionParameter
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import kotlinx.serialization.KSerializer
import kotlinx.serialization.Serializable
import kotlinx.serialization.json.Json
import kotlinx.serialization.json.JsonElement
import localization.LocalizationService2

/**
 * The search entries of the event's activities: an activity is found by its name, subtitle and
 * tags, and its entry leads to the route link the params' `routeLink` resolves to, with `{id}`
 * standing for the activity's id.
 */
class ActivitiesSearchProvider(
    private val repository: ContentActivityRepository,
    private val localization: LocalizationService2,
    private val linkResolver: LinkResolver,
) : SearchProvider<ActivitiesSearchProvider.Parameters> {

    @Serializable
    data class Parameters(val routeLink: String) : ConditionParameter<Parameters> {
        override fun serializer(): KSerializer<Parameters> = Companion.serializer()
    }

    override fun decode(parameters: JsonElement): Parameters = Json.decodeFromJsonElement(Parameters.serializer(), parameters)

    override fun parse(parameters: JsonElement?): List<SearchEntry> = SearchProvider.SearchProviderParser.parseEntries(this, parameters)

    @Suppress("UNCHECKED_CAST")
    override fun toEntries(params: ConditionParameter<*>): java.util.ArrayList<SearchEntry> {
        // Any ConditionParameter other than this provider's Parameters throws ClassCastException
        // here.
        val link = (params as Parameters).routeLink
        // The link is resolved once, before the loop, so every entry starts from the same
        // template.
        val routeLink = linkResolver.resolve(link)
        // runBlocking holds the calling thread until the flow emits its first list. Changes made
        // after that show only on the next call.
        val activities = runBlocking { (repository.allActivities as Flow<List<ContentActivity>>).first() }
        // One entry per activity, in list order; an empty list gives an empty result.
        return activities.mapTo(ArrayList()) { activity ->
            val name = localization.localize(activity.name) ?: activity.name
            // A null subtitle stays null and is dropped from the search terms by listOfNotNull.
            val subtitle = activity.subtitle?.let { localization.localize(it) ?: it }
            // Search terms are the name, then the subtitle when present, then the tags. Example: a
            // routeLink resolving to "activity/{id}" and an id of 42 give "activity/42".
            SearchEntry(
                listOfNotNull(name, subtitle) + activity.tags,
                SearchEntry.ViewData.TitleSubtitle(name, subtitle, activity.photos.firstOrNull(), routeLink.replace("{id}", Uri.encode(activity.id.toString()))),
            )
        }
    }

    companion object {
        @JvmField
        val KEY = SearchProviderKey("Event.Activities")
    }
}
