/*
 * Drives a widget collection holding one card collection widget through the widget-collection
 * recipe and onto the screen, then checks the rendered Compose semantics, the images asked for,
 * the route navigation and the tracked event. The test wires a binding registry of real modules
 * plus stubs that record into the links, images and events lists, and installs it as the global
 * container. It writes a widgetCollections.json archive into a temporary folder, builds and
 * executes the recipe into a second folder, and only then resolves the collection screen by the
 * identifier "cards", the instance key written in the archive. After each UI step it idles the
 * main looper and lays the window out so that the semantics tree is populated before it is read.
 */
package app.card

import android.app.Application
import android.content.Context
import android.content.ContextWrapper
import android.os.Looper
import androidx.compose.ui.platform.ViewRootForTest
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import app.conditions.ConditionSetEvaluator
import app.di.assembly.ApplicationAssembly
import app.di.assembly.BindingsModule
import app.di.binding.BindingParams
import app.di.container.DefaultContainer
import app.di.locator.ServiceLocator
import app.di.registry.BindingRegistry
import app.di.registry.BindingScope
import app.di.resolver.BindingResolver
import app.imageservice.ImageService
import app.log.CompositeLogger
import app.textstyle.NoAssetsModule
import app.textstyle.TextStyleModule
import app.theme.ThemeColorsModule
import app.util.unwrap
import app.widgets4.WidgetCollectionSource
import com.allevan.app.KibaApplication
import com.allevan.core.conditions.ConditionSet
import com.allevan.event.EventScreens.allViews
import com.allevan.event.EventTestSupport
import com.allevan.interfacekit.navigation.feature.DIFeatureResolver
import com.allevan.interfacekit.navigation.feature.info.FeatureInfo
import com.allevan.interfacekit.navigation.route.Route
import com.allevan.interfacekit.navigation.route.RouteNavigator
import com.allevan.interfacekit.widgets.CollectionResolver
import com.allevan.interfacekit.widgets.WidgetBindings
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.runBlocking
import kotlinx.serialization.json.Json
import localization.LocalizationService2
import metrics.MetricsListener
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.rules.TemporaryFolder
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.util.ReflectionHelpers
import org.robolectric.util.ReflectionHelpers.ClassParameter
import java.io.File

/** The card collection widget in a widget collection, fed through the collections' recipe. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class, sdk = [35])
class CardCollectionTest {
    /**
     * Gives the test fresh archive and built folders, removed when the test ends.
     */
    @get:Rule
    val folder = TemporaryFolder()

    /**
     * Each route-link navigation seen by the stub navigator, as its origin fragment and the link.
     */
    private val links = ArrayList<Pair<Fragment?, String>>()
    /**
     * Image names handed to the stub image service through EventTestSupport.Images; the test
     * expects them in card order.
     */
    private val images = ArrayList<String>()
    /**
     * Tracked events as name and parameter map pairs, collected through EventTestSupport.Metrics.
     */
    private val events = ArrayList<Pair<String, Map<String, String>>>()

    @Test
    fun theCardsShowTheirImagesAndLabelsAndATapOpensTheCardsRouteAndIsTracked() {
        // attachBaseContext is protected on ContextWrapper, so it is called reflectively to give
        // the application the Robolectric application as its base context; a ContextWrapper
        // without a base cannot serve context calls.
        val application = KibaApplication()
        ReflectionHelpers.callInstanceMethod<Any>(
            ContextWrapper::class.java, application, "attachBaseContext",
            ClassParameter.from(Context::class.java, RuntimeEnvironment.getApplication()),
        )
        val registry = BindingRegistry()
        registry.register(
            ApplicationAssembly(application), ThemeColorsModule(), TextStyleModule(), NoAssetsModule(), WidgetBindings(),
            object : BindingsModule {
                override fun registerBindings(registry: BindingRegistry) {
                    // Every condition set counts as satisfied, in both the direct and the flow
                    // form, so no condition in the collection can hide a widget or item.
                    registry.bind(ConditionSetEvaluator::class, BindingScope.SINGLETON, Unit) {
                        object : ConditionSetEvaluator {
                            val flags = MutableStateFlow(mapOf<String, Boolean>())
                            override fun isSatisfied(conditionSet: ConditionSet) = true
                            override fun observeSatisfied(conditionSet: ConditionSet): Flow<Boolean> = flags.map { true }
                            override fun getState() = flags
                        }
                    }
                    registry.bind(LocalizationService2::class, BindingScope.SINGLETON, Unit) {
                        object : LocalizationService2 {
                            /**
                             * Only "cards.map" has a translation; any other key gives null, and
                             * the assertions below expect the label "Food" to appear as written.
                             */
                            override fun localize(key: String) = mapOf("cards.map" to "Plan du site")[key]
                        }
                    }
                    registry.bind(MetricsListener::class, BindingScope.SINGLETON, Unit) { EventTestSupport.Metrics(events) }
                    // Only the route-link overload records anything; the other navigation calls do
                    // nothing.
                    registry.bind(RouteNavigator::class, BindingScope.SINGLETON, Unit) {
                        object : RouteNavigator {
                            override fun navigate(route: Route, origin: Fragment?) = Unit
                            override fun navigate(origin: Fragment?, routeLink: String) {
                                links += origin to routeLink
                            }
                            override fun openLink(origin: Fragment?, link: String) = Unit
                            override fun showAlert(title: String?, message: String?, positiveText: String?, negativeText: String?, onPositive: (() -> Unit)?) = Unit
                        }
                    }
                    registry.bind(ImageService::class, BindingScope.SINGLETON, Unit) { EventTestSupport.Images(images) }
                    registry.bind(layoutcache.LayoutDataCache::class, BindingScope.SINGLETON, Unit) { layoutcache.LayoutDataCache() }
                }
                override fun onBindingsRegistered(resolver: BindingResolver) = Unit
            },
        )
        // The recipe and the screen resolution below both go through ServiceLocator.container, so
        // it must be installed first.
        ServiceLocator.container = DefaultContainer(CompositeLogger(), registry, application)
        val archive = folder.newFolder("archive")
        // One collection instance "cards" with a single card collection widget of three items: a
        // large card with a background image, a translated label and a tap link; a small "Food"
        // card with no onTap; and a small card with no label, a tap link and an itemId of "7".
        File(archive, "widgetCollections.json").writeText(
            """{"instances":{"cards":{"widgets":[
                {"key":{"name":"InterfaceKit.CardCollection","version":1},"params":{"title":"Around","items":[
                  {"style":{"type":"large","backgroundImage":"map"},"label":"cards.map","accessibilityLabel":"Open the map",
                   "onTap":"kiba://push/InterfaceKit.FullScreenMedia?name=map","analytics":{"itemName":"map_card"}},
                  {"style":{"type":"small","icon":"star"},"label":"Food","accessibilityLabel":"Food","analytics":{"itemName":"food"}},
                  {"style":{"type":"small","icon":"calendar"},"accessibilityLabel":"Open the timeline",
                   "onTap":"kiba://push/Event.Schedule","analytics":{"itemName":"timeline_card","itemId":"7"}}
                ]}}
            ]}}}""",
        )
        val built = folder.newFolder("built")
        // The recipe is the WidgetCollectionSource bound under the key "recipe"; unwrap yields the
        // bound instance for the cast.
        val recipe = unwrap(ServiceLocator.container.resolve(WidgetCollectionSource::class, "recipe", BindingParams())) as WidgetCollectionSource
        // build reads the archive folder and writes into built, and execute then works on built,
        // so the two calls must run in this order; runBlocking waits for both.
        runBlocking {
            recipe.build(archive, built)
            recipe.execute(built)
        }
        // setup() takes the activity through its lifecycle so it can host a fragment.
        val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        // The screenName "Home" given here is expected later as the event's screen_name.
        val screen = DIFeatureResolver().resolve(
            FeatureInfo(CollectionResolver.featureKey, Json.parseToJsonElement("""{"identifier":"cards","analytics":{"screenName":"Home"}}""")),
        )
        // commitNow attaches the fragment synchronously, so the first idle below already lays it
        // out.
        activity.supportFragmentManager.beginTransaction().replace(android.R.id.content, screen).commitNow()
        // Drains pending main-looper work, measures and lays out the decor view with fixed 1080
        // and 1920 values, then drains again to run whatever the layout posted.
        fun idle() {
            shadowOf(Looper.getMainLooper()).idle()
            activity.window.decorView.let { it.measure(1080, 1920); it.layout(0, 0, 1080, 1920) }
            shadowOf(Looper.getMainLooper()).idle()
        }
        idle()
        // Each Compose host among the window's views exposes its semantics owner through
        // ViewRootForTest.
        val roots = allViews(activity.window.decorView).filterIsInstance<ViewRootForTest>()
        val nodes = ArrayList<SemanticsNode>()
        // Collects nodes depth-first with each parent before its children, so the lists below
        // follow on-screen tree order.
        fun collect(node: SemanticsNode) {
            nodes += node
            node.children.forEach { collect(it) }
        }
        // The unmerged tree keeps each node's own text and description rather than folding them
        // into clickable parents.
        roots.forEach { collect(it.semanticsOwner.unmergedRootSemanticsNode) }
        // The collection title, then the map card's label translated from "cards.map", then
        // "Food"; the third card has no label and adds no text.
        assertEquals(listOf("Around", "Plan du site", "Food"), nodes.flatMap { it.config.getOrNull(SemanticsProperties.Text).orEmpty().map { text -> text.text } })
        // The large card's background image comes first, followed by the two small cards' icons.
        assertEquals(listOf("map", "star", "calendar"), images)
        // Only the three cards carry a content description, so this list holds the cards in order
        // and excludes the title.
        val cards = nodes.filter { it.config.getOrNull(SemanticsProperties.ContentDescription) != null }
        // Each card's description is its accessibilityLabel from the archive, including the map
        // card, whose visible label is the translation.
        assertEquals(listOf("Open the map", "Food", "Open the timeline"), cards.map { it.config[SemanticsProperties.ContentDescription].single() })
        // The "Food" item has no onTap, so its node gets no click action.
        assertTrue(cards[1].config.getOrNull(SemanticsActions.OnClick) == null)

        // Taps the third card; the action is invoked directly on its semantics node.
        cards[2].config[SemanticsActions.OnClick].action!!.invoke()
        idle()
        // The origin passed to the navigator is the collection screen fragment, with the card's
        // onTap link unchanged.
        assertEquals(listOf(screen to "kiba://push/Event.Schedule"), links)
        // item_name is "card_collection_widget" for the widget itself, item_id takes the item's
        // analytics itemName and item_category its itemId; filtering by event name keeps any other
        // recorded events out of the comparison.
        assertEquals(
            listOf("widget_collection/link_tap" to mapOf("item_name" to "card_collection_widget", "screen_name" to "Home", "item_id" to "timeline_card", "item_category" to "7")),
            events.filter { it.first == "widget_collection/link_tap" },
        )
        activity.finish()
    }
}
