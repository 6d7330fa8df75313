/*
 * Tests a FilterSelector sheet under Robolectric, built on a real dependency container: its
 * height, its option rows, the predicate it builds and the metrics events it sends. setUp attaches
 * a new application, registers the app modules plus a metrics listener that appends to events, and
 * installs the container in ServiceLocator. It then resolves a FilteringHandler holding one
 * checkbox filter, "genre", with two options. It shows the selector over a themed activity and
 * waits until its list has rows. The tests read state back through rows, option and tags, which
 * query the live views and the handler's current predicate.
 */
package app.ui2

import android.app.Application
import android.content.Context
import android.content.ContextWrapper
import android.os.Looper
import android.view.ContextThemeWrapper
import android.widget.TextView
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.RecyclerView
import app.analytics.EventName
import app.analytics.EventParameter
import app.di.assembly.ApplicationAssembly
import app.di.assembly.BindingsModule
import app.di.binding.BindingParams
import app.di.container.DefaultContainer
import app.di.locator.ServiceLocator
import app.di.registry.BindingRegistry
import app.di.registry.BindingScope
import app.di.resolver.BindingResolver
import app.log.CompositeLogger
import app.textstyle.NoAssetsModule
import app.textstyle.TextStyleModule
import app.theme.ThemeColorsModule
import app.util.unwrap
import com.allevan.app.KibaApplication
import com.allevan.app.R
import com.allevan.event.EventTestSupport
import com.allevan.interfacekit.filtering.FilteringHandler
import com.allevan.interfacekit.filtering.FilteringInfo
import com.allevan.interfacekit.filtering.FilteringModule
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import kotlinx.serialization.json.Json
import metrics.MetricsListener
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.util.ReflectionHelpers
import org.robolectric.util.ReflectionHelpers.ClassParameter

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class, sdk = [35])
class FilterSelectorTest {
    /**
     * Each metrics event the selector reports, in order, as a name and its parameters; the
     * listener bound in setUp is its only writer.
     */
    private val events = ArrayList<Pair<EventName, Map<EventParameter, String>>>()
    private lateinit var handler: FilteringHandler
    private lateinit var selector: FilterSelector

    @Before
    fun setUp() {
        // The application is built directly rather than launched, so its base context is attached
        // by reflection (attachBaseContext is protected) before any module uses it.
        val application = KibaApplication()
        ReflectionHelpers.callInstanceMethod<Any>(
            ContextWrapper::class.java, application, "attachBaseContext",
            ClassParameter.from(Context::class.java, RuntimeEnvironment.getApplication()),
        )
        val registry = BindingRegistry()
        registry.register(
            ApplicationAssembly(application), ThemeColorsModule(), TextStyleModule(), NoAssetsModule(), FilteringModule(),
            object : BindingsModule {
                override fun registerBindings(registry: BindingRegistry) {
                    // The metrics listener is replaced with one that records into events, which is
                    // what the tracking assertion compares against.
                    registry.bind(MetricsListener::class, BindingScope.SINGLETON, Unit) { EventTestSupport.Metrics { name, parameters -> events += name to parameters } }
                }
                override fun onBindingsRegistered(resolver: BindingResolver) = Unit
            },
        )
        // The container must be in ServiceLocator before the handler is resolved through it below.
        ServiceLocator.container = DefaultContainer(CompositeLogger(), registry, application)

        // One checkbox filter keyed "genre" with the OR operator and options Jazz and Rock; the
        // base predicate "music" stays part of every predicate the tests check.
        val filtering = Json.decodeFromString(
            FilteringInfo.serializer(),
            """{"predicate":"music","filters":{"genre":{"type":"checkbox","label":"Genre","operator":"OR","index":0,
              "options":[{"label":"Jazz","predicate":"jazz"},{"label":"Rock","predicate":"rock"}]}}}""",
        )
        // The handler is resolved in DEFAULT mode with this filtering info mapped to that mode,
        // then passed through unwrap and cast.
        handler = unwrap(
            ServiceLocator.container.resolve(
                FilteringHandler::class, Unit,
                BindingParams(FilteringHandler.Mode.DEFAULT, mapOf(FilteringHandler.Mode.DEFAULT to filtering)),
            ),
        ) as FilteringHandler

        val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        // Material components need a MaterialComponents theme on their context, so the bare
        // activity is wrapped in one before the sheet inflates.
        val context = ContextThemeWrapper(activity, com.google.android.material.R.style.Theme_MaterialComponents_Light)
        selector = FilterSelector(context, handler).apply { ids = listOf("genre") }
        selector.show()
        // Rows appear only after the list's differences settle, so setUp polls instead of idling
        // once.
        settle { rows.isNotEmpty() }
    }

    /**
     * Runs every task queued on Robolectric's paused main looper, which does not advance by
     * itself.
     */
    private fun idle() = shadowOf(Looper.getMainLooper()).idle()

    // the list's differences are worked out off the main thread
    private fun settle(done: () -> Boolean) {
        // Polls for at most five seconds: each pass drains the main looper, checks done and sleeps
        // 10 ms so background work can post back. If done never holds, it simply returns and the
        // caller's assertions fail.
        val end = System.currentTimeMillis() + 5000
        while (System.currentTimeMillis() < end) {
            idle()
            if (done()) return
            Thread.sleep(10)
        }
    }

    /**
     * The list's attached children in layout order: the "Genre" title row, then one
     * CheckableOptionView per option.
     */
    private val rows: List<android.view.View>
        get() = selector.findViewById<RecyclerView>(R.id.filter_options)!!.let { list -> (0 until list.childCount).map(list::getChildAt) }

    /**
     * single throws unless exactly one option row has the label, so a missing or duplicated row
     * fails here.
     */
    private fun option(label: String) = rows.filterIsInstance<CheckableOptionView>().single { it.binding.title.text == label }

    /**
     * Tests the handler's current predicate, the first value of its flow, against the given tags;
     * for example, after Jazz is picked, tags("music", "rock") turns false.
     */
    private fun tags(vararg tags: String) = runBlocking { handler.predicateFlow().first() }!!.test(tags.toList())

    @Test
    fun theSheetOpensAsTallAsWhatItLists() {
        idle()
        val content = selector.binding.container
        assertTrue(content.height > 0)
        // The peek height must equal the content's bottom edge, its y plus its height, so the
        // collapsed sheet shows everything listed.
        assertEquals(content.y.toInt() + content.height, selector.behavior.peekHeight)
    }

    @Test
    fun optionsOfTheFilterAreListedUnderItsTitleAndTappingOneFiltersAndIsTracked() {
        assertEquals("Genre", (rows.first() as TextView).text)
        assertEquals(listOf("Jazz", "Rock"), rows.filterIsInstance<CheckableOptionView>().map { it.binding.title.text })
        // With nothing checked the filter does not narrow the predicate, so a rock-tagged music
        // item still matches.
        assertTrue(tags("music", "rock"))
        // no colour overridden under filterOption.item.name: the theme's muted primary (by day)
        assertEquals(0xFF3A3A3C.toInt(), option("Jazz").binding.title.currentTextColor)

        option("Jazz").performClick()
        settle { option("Jazz").isChecked }
        assertTrue(option("Jazz").isChecked)
        assertFalse(option("Rock").isChecked)
        assertTrue(tags("music", "jazz"))
        assertFalse(tags("music", "rock"))
        // Exactly one event per tap: item_id is the option's label, item_name the filter's label
        // and item_category the filter's key.
        assertEquals(
            listOf(
                EventName("filter_select") to mapOf(
                    EventParameter("item_id") to "Jazz",
                    EventParameter("item_name") to "Genre",
                    EventParameter("item_category") to "genre",
                ),
            ),
            events,
        )

        // Clearing unchecks the options and brings back the unfiltered predicate, so rock matches
        // again.
        selector.findViewById<android.view.View>(R.id.filter_clear)!!.performClick()
        settle { !option("Jazz").isChecked }
        assertFalse(option("Jazz").isChecked)
        assertTrue(tags("music", "rock"))
    }
}
