/*
 * Builds a widget collection named "debug" from a JSON archive through the recipe source, stores
 * two values under project keys, shows the collection screen in a Robolectric activity, and checks
 * the debug widget's texts and its tap-sequence navigation. A fake RouteNavigator, bound as a
 * singleton, records each link navigation in links, so the test can see whether a route was opened
 * and from which fragment. The archive must be built and executed before the screen is resolved.
 * The values must be stored before the screen is shown.
 */
package logout.ui

import android.app.Application
import android.os.Looper
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import app.di.registry.BindingScope
import app.widgets4.WidgetCollectionSource
import com.allevan.event.EventScreens.allViews
import com.allevan.interfacekit.navigation.feature.DIFeatureResolver
import com.allevan.interfacekit.navigation.feature.info.FeatureInfo
import com.allevan.interfacekit.navigation.route.Route
import com.allevan.interfacekit.navigation.route.RouteNavigator
import com.allevan.interfacekit.widgets.CollectionResolver
import com.allevan.pelvalia.PelvaliaTestSupport
import kotlinx.coroutines.runBlocking
import kotlinx.serialization.json.Json
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.rules.TemporaryFolder
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import java.io.File

/** The debug info widget: kept values by their keys, and its Morse route. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class, sdk = [35])
class DebugInfoTest {
    @get:Rule
    val folder = TemporaryFolder()

    /**
     * Each routeLink navigation the fake navigator receives, paired with its origin fragment; it
     * stays empty until the widget's sequence is matched.
     */
    private val links = ArrayList<Pair<Fragment?, String>>()

    @Test
    fun theWidgetShowsTheKeptValuesAndTapsSpellingItsSequenceOpenItsRoute() {
        val support = PelvaliaTestSupport(PelvaliaTestSupport.module {
            bind(RouteNavigator::class, BindingScope.SINGLETON, Unit) {
                object : RouteNavigator {
                    override fun navigate(route: Route, origin: Fragment?) = Unit
                    override fun navigate(origin: Fragment?, routeLink: String) {
                        links += origin to routeLink
                    }
                    override fun openLink(origin: Fragment?, link: String) = Unit
                    override fun showAlert(title: String?, message: String?, positiveText: String?, negativeText: String?, onPositive: (() -> Unit)?) = Unit
                }
            }
        })
        // The widget lists three localStorage infos: one with a label, one without, and one whose
        // key is never stored.
        val archive = folder.newFolder("archive")
        File(archive, "widgetCollections.json").writeText(
            """{"instances":{"debug":{"widgets":[
                {"key":{"name":"InterfaceKit.DebugInfo","version":1},"params":{"morseRoute":{"routeLink":"kiba://push/InterfaceKit.Sample","sequence":".-."},
                 "infos":[{"type":"localStorage","label":"User","key":"pelvalia@sessionUser"},{"type":"localStorage","key":"device"},{"type":"localStorage","key":"nothing"}]}}
            ]}}}""",
        )
        val built = folder.newFolder("built")
        val recipe = support.get(WidgetCollectionSource::class, "recipe")
        runBlocking {
            recipe.build(archive, built)
            recipe.execute(built)
        }
        // Values are kept as JSON text, so the widget shows them with their quotes; the key
        // "nothing" gets no value here.
        support.storage.run {
            container.put(projectConfig.keyFor("pelvalia@sessionUser"), "\"u1\"")
            container.put(projectConfig.keyFor("device"), "\"phone\"")
        }
        val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        val screen = DIFeatureResolver().resolve(
            FeatureInfo(CollectionResolver.featureKey, Json.parseToJsonElement("""{"identifier":"debug","analytics":{"screenName":"Debug"}}""")),
        )
        activity.supportFragmentManager.beginTransaction().replace(android.R.id.content, screen).commitNow()
        // Idling the main looper lets the committed fragment lay out the collection before its
        // views are searched.
        shadowOf(Looper.getMainLooper()).idle()
        val widget = allViews(activity.window.decorView).filterIsInstance<Feature>().single()
        // The labelled info shows its label and the unlabelled one shows its key, e.g. "device:
        // \"phone\""; the unset key adds no TextView.
        assertEquals(listOf("User: \"u1\"", "device: \"phone\""), allViews(widget).filterIsInstance<TextView>().map { it.text.toString() })

        widget.performClick()
        widget.performClick()
        widget.performClick()
        // Three plain taps alone do not make the route open.
        assertEquals(emptyList<Pair<Fragment?, String>>(), links)
        widget.performLongClick()
        widget.performClick()
        // After a long press and one more tap, the last three inputs are tap, long press, tap,
        // matching ".-.", and the route opens with the shown screen as origin.
        assertEquals(listOf(screen to "kiba://push/InterfaceKit.Sample"), links)
        activity.finish()
    }
}
