/*
 * Covers the saved-locations set and the locations search provider over a two-location content.
 * setUp binds the storage and location modules with stubs. The remote-state stub records each
 * "my_locations" array it is given, the link resolver returns links unchanged, and localization
 * knows one key. It then writes the content file and runs the locations recipe. The first test
 * adds and removes items through the "MyLocations" filter and reads the set back through contains,
 * the JSON condition, observe, filter, getIds and the remote-state log. The second reads the
 * search entries, then runs the recipe on a folder without the file.
 */
package app.maps.locations

import com.allevan.interfacekit.links.resolver.LinkResolver
import android.app.Application
import app.conditions.JsonCondition
import app.content.ContentTestSupport
import app.di.assembly.BindingsModule
import app.di.binding.BindingParams
import app.di.locator.ServiceLocator
import app.di.registry.BindingRegistry
import app.di.registry.BindingScope
import app.di.resolver.BindingResolver
import app.remotestate.RemoteStateStore
import app.util.unwrap
import com.allevan.core.content.initialcontent.RunConfiguration
import com.allevan.core.remotestate.RemoteStateEntry
import com.allevan.maps.common.IsInMyLocationsCondition
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import kotlinx.serialization.json.Json
import kotlinx.serialization.json.JsonArray
import kotlinx.serialization.json.JsonPrimitive
import localstorage.LocalStorageModule
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Rule
import org.junit.Test
import org.junit.rules.TemporaryFolder
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import schedule.MyScheduleFilter
import app.search2.SearchViewModel
import com.allevan.interfacekit.search.logic.SearchEntry
import com.allevan.interfacekit.search.logic.SearchProviderInfo
import com.allevan.maps.searchProvider.LocationsSearchProvider
import localization.LocalizationService2
import java.io.File

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class, sdk = [35])
class MyLocationsTest {
    /**
     * A fresh directory per test; the second test also makes "bare" and "built" folders in it.
     */
    @get:Rule
    val folder = TemporaryFolder()

    /** The "my_locations" remote state sent, in order. */
    private val sent = ArrayList<List<String>>()

    /**
     * Saves under any other key are ignored. The value must be a JsonArray of primitives, or the
     * cast throws; each element's content string is kept in order.
     */
    private inner class RemoteState : RemoteStateStore {
        override fun getStateFlow(): Json = Json
        override fun saveRemoteState(value: RemoteStateEntry, mapVersion: String?) {
            if (value.key == "my_locations") sent += (value.value as JsonArray).map { (it as JsonPrimitive).content }
        }
    }

    @Before
    fun setUp() {
        ContentTestSupport(
            LocalStorageModule(), MyLocationsModule(),
            object : BindingsModule {
                override fun registerBindings(registry: BindingRegistry) {
                    registry.bind(RunConfiguration::class, BindingScope.SINGLETON, Unit) {
                        RunConfiguration(RunConfiguration.Content(secret = "", schema = 1, version = 1, project = "kiba"))
                    }
                    // Each singleton instance writes into this test's list, so the list shows
                    // every save in order.
                    registry.bind(RemoteStateStore::class, BindingScope.SINGLETON, Unit) { RemoteState() }
                    registry.bind(LinkResolver::class, BindingScope.SINGLETON, Unit) {
                        // Links come back unchanged, so the search entry's link is the routeLink
                        // template with only the id filled in.
                        object : LinkResolver { override fun resolve(link: String) = link }
                    }
                    registry.bind(LocalizationService2::class, BindingScope.SINGLETON, Unit) {
                        object : LocalizationService2 {
                            /**
                             * Only "louvre.name" localizes, to "Louvre"; the Louvre's content name
                             * is this key, which search shows as "Louvre".
                             */
                            override fun localize(key: String) = mapOf("louvre.name" to "Louvre").get(key)
                        }
                    }
                }
                override fun onBindingsRegistered(resolver: BindingResolver) = Unit
            },
        )
        // The content's locations, as the content manager applies them.
        val content = folder.newFolder("content")
        // "tower" has only a tag; "louvre" also has an address and an image, which show up as the
        // search subtitle and image.
        File(content, "locations.json").writeText(
            """[{"itemId": "tower", "name": "Tower", "tags": ["view"]}, {"itemId": "louvre", "name": "louvre.name", "address": "Rue de Rivoli", "images": ["pyramid"], "tags": ["museum"]}]""",
        )
        val recipe = unwrap(ServiceLocator.container.resolve(LocationsRecipe::class, "recipe", BindingParams())) as LocationsRecipe
        runBlocking { recipe.execute(content) }
    }

    /**
     * The getter resolves the filter on each use rather than caching it.
     */
    @Suppress("UNCHECKED_CAST")
    private val myLocations
        get() = unwrap(ServiceLocator.container.resolve(MyScheduleFilter::class, "MyLocations", BindingParams())) as MyScheduleFilter<String>

    /**
     * The condition is resolved by its key and matched against a {"locationId": id} object, the
     * way a screen condition would be.
     */
    private fun isInMyLocations(id: String) =
        (unwrap(ServiceLocator.container.resolve(JsonCondition::class, IsInMyLocationsCondition.key, BindingParams())) as JsonCondition)
            .matches(Json.parseToJsonElement("""{"locationId": "$id"}"""))

    /**
     * items(null) yields every content location; first throws if no item has the id.
     */
    private fun location(id: String) = runBlocking { myLocations.itemSource().items(null) }.first { it.itemId == id }

    @Test
    fun savedLocationsAreKeptObservedAndSentAsRemoteState() {
        assertFalse(myLocations.contains("tower"))
        // The second add of the same item is expected to change nothing, including the remote
        // state.
        myLocations.add(location("tower"))
        myLocations.add(location("tower"))
        assertTrue(myLocations.contains("tower"))
        assertTrue(isInMyLocations("tower"))
        assertFalse(isInMyLocations("louvre"))
        // observe().first() takes the set as it is now, without waiting for a later change.
        assertEquals(setOf("tower"), runBlocking { myLocations.observe().first() })
        assertEquals(listOf("tower"), runBlocking { myLocations.filter(null) }.map { it.itemId })

        // The set becomes {tower, louvre}, and the array sent keeps insertion order: ["tower",
        // "louvre"].
        myLocations.add(location("louvre"))
        myLocations.remove(location("tower"))
        myLocations.remove(location("tower"))
        assertEquals(setOf("louvre"), myLocations.getIds())
        assertFalse(isInMyLocations("tower"))
        // Each change sends the whole set once; adding or removing it again sends nothing.
        assertEquals(listOf(listOf("tower"), listOf("tower", "louvre"), listOf("louvre")), sent)
    }

    @Test
    fun theSearchFindsTheContentsLocationsAndLeadsToEachOne() {
        // "{id}" in routeLink is replaced by each location's itemId; for louvre this gives
        // "...?locationId=louvre".
        val provider = SearchProviderInfo(
            LocationsSearchProvider.KEY,
            Json.parseToJsonElement("""{"routeLink":"kiba://push/Maps.LocationDetail?locationId={id}"}"""),
        )
        val entries = SearchViewModel(listOf(provider), null).entries
        // Matches are the name, the address when present, then the tags, in file order: tower has
        // no address, so it has two matches.
        assertEquals(listOf(listOf("Tower", "view"), listOf("Louvre", "Rue de Rivoli", "museum")), entries.map { it.matches })
        // Title is the localized name, subtitle the address, image the first image name, and link
        // the filled-in route.
        assertEquals(
            SearchEntry.ViewData.TitleSubtitle("Louvre", "Rue de Rivoli", "pyramid", "kiba://push/Maps.LocationDetail?locationId=louvre"),
            entries[1].viewData,
        )

        // A content without the locations file gives none.
        val bare = folder.newFolder("bare")
        val recipe = unwrap(ServiceLocator.container.resolve(LocationsRecipe::class, "recipe", BindingParams())) as LocationsRecipe
        // The recipe builds into "built" and then runs on the bare folder; the empty result
        // afterwards shows that running it replaces the locations loaded in setUp.
        runBlocking { recipe.build(bare, folder.newFolder("built")); recipe.execute(bare) }
        assertTrue(SearchViewModel(listOf(provider), null).entries.isEmpty())
    }
}
