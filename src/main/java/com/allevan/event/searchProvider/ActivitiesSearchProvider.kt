package com.allevan.event.searchProvider

import app.search.SearchProvider
import app.source.SourceProvider
import com.allevan.event.dao.EventDatabase
import com.allevan.interfacekit.search.logic.SearchEntry
import com.allevan.interfacekit.search.logic.SearchProviderKey
import conditions.ConditionParameter
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import kotlinx.serialization.KSerializer
import kotlinx.serialization.Serializable
import kotlinx.serialization.json.Json
import kotlinx.serialization.json.JsonElement
import links.LinkResolver
import localization.LocalizationService2

/**
 * The search entries of the event's activities: an activity is found by its name, subtitle and
 * tags, and its entry leads to the params' `routeLink` for its id.
 */
class ActivitiesSearchProvider(
    private val source: SourceProvider,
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
        val routeLink = (params as Parameters).routeLink
        // The event database is read off the main thread.
        val activities = runBlocking(Dispatchers.IO) { (source.getSource() as Flow<EventDatabase>).first().stageDao.all }
        return activities.mapTo(ArrayList()) { activity ->
            val name = localization.localize(activity.name) ?: activity.name
            val subtitle = activity.subtitle?.let { localization.localize(it) ?: it }
            SearchEntry(
                listOfNotNull(name, subtitle) + activity.tags,
                SearchEntry.ViewData.TitleSubtitle(name, subtitle, activity.photos.firstOrNull(), linkResolver.resolve(routeLink, activity.id.toString())),
            )
        }
    }

    companion object {
        @JvmField
        val KEY = SearchProviderKey("Event.Activities")
    }
}
