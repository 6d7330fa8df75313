/*
 * Checks the location detail screen against one content location in a Robolectric test. setUp
 * builds the container from the real location modules plus stubs that record tracked events and
 * requested images. It then writes a one-location content file and runs the locations recipe on
 * it, so the location exists before any test resolves the screen. The test resolves the screen by
 * its feature key and attaches it to an activity. It then checks the bound fields, the single
 * screen_view event and the image names asked for, and that the save button adds the location to
 * the saved set and removes it again.
 */
package app.maps.locationdetail

import android.app.Application
import android.os.Looper
import android.view.View
import androidx.fragment.app.FragmentActivity
import app.content.ContentTestSupport
import app.imageservice.ImageService
import com.allevan.event.EventTestSupport
import metrics.MetricsListener
import app.di.assembly.BindingsModule
import app.di.binding.BindingParams
import app.di.locator.ServiceLocator
import app.di.registry.BindingRegistry
import app.di.registry.BindingScope
import app.di.resolver.BindingResolver
import app.location.detail.LocationDetailBindings
import app.maps.locations.LocationsRecipe
import app.maps.locations.MyLocationsModule
import app.remotestate.RemoteStateStore
import app.theme.ThemeColorsModule
import app.util.unwrap
import com.allevan.core.content.initialcontent.RunConfiguration
import com.allevan.core.remotestate.RemoteStateEntry
import com.allevan.interfacekit.navigation.feature.DIFeatureResolver
import com.allevan.interfacekit.navigation.feature.info.FeatureInfo
import com.allevan.interfacekit.navigation.feature.info.FeatureKey
import kotlinx.coroutines.runBlocking
import kotlinx.serialization.json.Json
import localization.LocalizationService2
import localstorage.LocalStorageModule
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Rule
import org.junit.Test
import org.junit.rules.TemporaryFolder
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import schedule.MyScheduleFilter
import java.io.File

/** The location detail (Maps.LocationDetail) over the content's locations and the saved ones. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class, sdk = [35])
class LocationDetailTest {
    /**
     * Each test gets a fresh directory, deleted afterwards, so content written in setUp never
     * carries over.
     */
    @get:Rule
    val folder = TemporaryFolder()

    /** The events tracked, by name with their parameters' names and values. */
    private val events = ArrayList<Pair<String, Map<String, String>>>()

    /** The images asked for; each is a grey square. */
    private val images = ArrayList<String>()

    /**
     * The order matters: the bindings go to ContentTestSupport first, then the content file is
     * written, and only then is the recipe resolved and run against that folder.
     */
    @Before
    fun setUp() {
        ContentTestSupport(
            LocalStorageModule(), MyLocationsModule(), LocationDetailBindings(), ThemeColorsModule(),
            object : BindingsModule {
                override fun registerBindings(registry: BindingRegistry) {
                    // Only the project name "kiba" is set here; the other fields are filled just
                    // to build the object.
                    registry.bind(RunConfiguration::class, BindingScope.SINGLETON, Unit) {
                        RunConfiguration(RunConfiguration.Content(secret = "", schema = 1, version = 1, project = "kiba"))
                    }
                    // saveRemoteState does nothing, so saving a location in this test only changes
                    // the local saved set.
                    registry.bind(RemoteStateStore::class, BindingScope.SINGLETON, Unit) {
                        object : RemoteStateStore {
                            override fun getStateFlow(): Json = Json
                            override fun saveRemoteState(value: RemoteStateEntry, mapVersion: String?) = Unit
                        }
                    }
                    // Only the description title key localizes, to "About"; any other key gives
                    // null.
                    registry.bind(LocalizationService2::class, BindingScope.SINGLETON, Unit) {
                        object : LocalizationService2 {
                            override fun localize(key: String) = mapOf("maps.locationDetail.description_title" to "About").get(key)
                        }
                    }
                    // Both stubs write into this test's lists, which the assertions then read in
                    // call order.
                    registry.bind(ImageService::class, BindingScope.SINGLETON, Unit) { EventTestSupport.Images(images) }
                    registry.bind(MetricsListener::class, BindingScope.SINGLETON, Unit) { EventTestSupport.Metrics(events) }
                    registry.bind(layoutcache.LayoutDataCache::class, BindingScope.SINGLETON, Unit) { layoutcache.LayoutDataCache() }
                }
                // Nothing needs to happen once all bindings are registered.
                override fun onBindingsRegistered(resolver: BindingResolver) = Unit
            },
        )
        val content = folder.newFolder("content")
        // One location, "stage", with two tags; only "music" also appears in the screen's tags
        // parameter below.
        File(content, "locations.json").writeText(
            """[{"itemId": "stage", "name": "Main Stage", "address": "1 Park Avenue", "description": "By the lake.", "images": ["stage_photo"], "tags": ["outdoor", "music"]}]""",
        )
        val recipe = unwrap(ServiceLocator.container.resolve(LocationsRecipe::class, "recipe", BindingParams())) as LocationsRecipe
        // runBlocking waits for the recipe to finish, so the location is loaded before the test
        // body runs.
        runBlocking { recipe.execute(content) }
    }

    @Test
    fun theDetailShowsTheContentsLocationAndItsToggleSavesIt() {
        // locationId picks the content entry, screenName becomes the event's screen_name, and
        // favoritesEditing gives the button's icon and label for each state: "star"/"Save" when
        // unsaved, "star_filled"/"Remove" when saved.
        val params = """{"locationId":"stage","analytics":{"screenName":"Stage"},
            "favoritesEditing":{"add":{"icon":"star","accessibilityLabel":"Save"},"remove":{"icon":"star_filled","accessibilityLabel":"Remove"}},
            "tags":[{"name":"music"},{"name":"food"}]}"""
        // The screen is resolved by key "Maps.LocationDetail", version 1, and the cast fails if
        // another layout type comes back.
        val screen = DIFeatureResolver().resolve(FeatureInfo(FeatureKey("Maps.LocationDetail", 1), Json.parseToJsonElement(params))) as LocationDetailLayout
        val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        // commitNow attaches the fragment synchronously; the idle that follows runs the posted
        // main-thread work that binds the views and tracks the view event.
        activity.supportFragmentManager.beginTransaction().add(android.R.id.content, screen).commitNow()
        shadowOf(Looper.getMainLooper()).idle()

        // Exactly one event is expected, and its screen_class is fixed at "location_detail"
        // whatever screenName is given.
        assertEquals(listOf("screen_view" to mapOf("screen_name" to "Stage", "screen_class" to "location_detail")), events)
        val binding = screen.binding
        assertEquals("Main Stage", binding.name.text.toString())
        assertEquals("1 Park Avenue", binding.address.text.toString())
        // The location JSON has no subtitle field, and the view is expected to be hidden rather
        // than empty.
        assertEquals(View.GONE, binding.subtitle.visibility)
        // Of the location's tags (outdoor, music) and the screen's tags (music, food), only the
        // one in both lists, "music", is shown.
        assertEquals("music", binding.tags.text.toString())
        assertEquals("About", binding.descriptionTitle.text.toString())
        assertEquals("By the lake.", binding.description.text.toString())

        @Suppress("UNCHECKED_CAST")
        val myLocations = unwrap(ServiceLocator.container.resolve(MyScheduleFilter::class, "MyLocations", BindingParams())) as MyScheduleFilter<String>
        // One image view for the one image; image requests come in order: the photo first, then
        // the "star" icon of the unsaved button.
        assertEquals(1, binding.images.childCount)
        assertEquals("Save", binding.saveButton.text.toString())
        assertEquals(listOf("stage_photo", "star"), images)
        // Each click is followed by an idle so the saved-state change reaches the button's label
        // and icon before the asserts.
        binding.saveButton.performClick()
        shadowOf(Looper.getMainLooper()).idle()
        assertTrue(myLocations.contains("stage"))
        assertEquals("Remove", binding.saveButton.text.toString())
        assertEquals("star_filled", images.last())
        // A second click reverses the first: the id leaves the set and the button goes back to
        // "Save".
        binding.saveButton.performClick()
        shadowOf(Looper.getMainLooper()).idle()
        assertFalse(myLocations.contains("stage"))
        assertEquals("Save", binding.saveButton.text.toString())
    }
}
