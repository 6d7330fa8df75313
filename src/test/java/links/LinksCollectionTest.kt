/*
 * Robolectric tests for two widgets shown on a collection screen: a links collection and a button.
 * setUp wires a container with theme, text style, widget and links modules plus stubs. The stubs
 * are a condition evaluator that always agrees, a localizer that knows one key, a navigator that
 * records routes and route links, and image and metrics doubles that record icon names and events.
 * It then writes links and widget collection JSON into an archive folder and runs the two recipes
 * to fill a built folder before starting a FragmentActivity. show resolves the collection feature
 * for an identifier and commits it; idle lays the window out so list children exist.
 */
package links

import android.app.Application
import android.content.Context
import android.content.ContextWrapper
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.widget.AppCompatImageButton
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
import app.links.di.LinksModule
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
import linksrecipe.LinksRecipe
import localization.LocalizationService2
import metrics.MetricsListener
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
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

/** The links collection widget, its links resolved through the content's links. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class, sdk = [35])
class LinksCollectionTest {
    @get:Rule
    val folder = TemporaryFolder()

    /**
     * Each navigate call made with a route link string, paired with the fragment it came from.
     */
    private val links = ArrayList<Pair<Fragment?, String>>()
    /**
     * Handed to EventTestSupport.Images; the assertions read it as the icon names requested, in
     * order.
     */
    private val images = ArrayList<String>()
    /**
     * Event name and parameter map pairs, handed to the metrics double.
     */
    private val events = ArrayList<Pair<String, Map<String, String>>>()

    /**
     * Each navigate call made with a Route object, which is how the button widget navigates.
     */
    private val routes = ArrayList<Pair<Fragment?, Route>>()
    private lateinit var activity: FragmentActivity

    @Before
    fun setUp() {
        val application = KibaApplication()
        ReflectionHelpers.callInstanceMethod<Any>(
            ContextWrapper::class.java, application, "attachBaseContext",
            ClassParameter.from(Context::class.java, RuntimeEnvironment.getApplication()),
        )
        val registry = BindingRegistry()
        registry.register(
            ApplicationAssembly(application), ThemeColorsModule(), TextStyleModule(), NoAssetsModule(), WidgetBindings(), LinksModule(),
            object : BindingsModule {
                override fun registerBindings(registry: BindingRegistry) {
                    registry.bind(ConditionSetEvaluator::class, BindingScope.SINGLETON, Unit) {
                        object : ConditionSetEvaluator {
                            /**
                             * The flow exists only for getState; observeSatisfied maps it to true,
                             * so every condition set is satisfied at once and stays so.
                             */
                            val flags = MutableStateFlow(mapOf<String, Boolean>())
                            override fun isSatisfied(conditionSet: ConditionSet) = true
                            override fun observeSatisfied(conditionSet: ConditionSet): Flow<Boolean> = flags.map { true }
                            override fun getState() = flags
                        }
                    }
                    registry.bind(LocalizationService2::class, BindingScope.SINGLETON, Unit) {
                        object : LocalizationService2 {
                            /**
                             * Any key other than links.map gives null; the test expects texts such
                             * as Tickets to be shown as written.
                             */
                            override fun localize(key: String) = mapOf("links.map" to "Plan du site")[key]
                        }
                    }
                    registry.bind(MetricsListener::class, BindingScope.SINGLETON, Unit) { EventTestSupport.Metrics(events) }
                    registry.bind(RouteNavigator::class, BindingScope.SINGLETON, Unit) {
                        object : RouteNavigator {
                            override fun navigate(route: Route, origin: Fragment?) {
                                routes += origin to route
                            }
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
        // Installed globally, before the recipes and the activity resolve anything.
        ServiceLocator.container = DefaultContainer(CompositeLogger(), registry, application)

        val archive = folder.newFolder("archive")
        // The links file maps the name siteMap to a route. The first link's onTap uses that name
        // and the second gives a route written out, so both kinds of lookup are covered.
        File(archive, "links.json").writeText("""{"links":{"siteMap":"kiba://push/InterfaceKit.FullScreenMedia?name=map"}}""")
        // Two collections. The links collection has two entries: the first is localized and has
        // analytics and an accessibility label, the second hides its label. The button collection
        // holds one button whose route is a structured push, not a string.
        File(archive, "widgetCollections.json").writeText(
            """{"instances":{"links":{"widgets":[
                {"key":{"name":"InterfaceKit.LinksCollection","version":1},"params":{"links":[
                  {"text":"links.map","icon":"map","onTap":"siteMap","analytics":{"itemName":"site_map"},"accessibilityLabel":"links.map"},
                  {"text":"Tickets","icon":"ticket","onTap":"kiba://push/InterfaceKit.Sample","hideLabel":true}
                ]}}
            ]},
            "button":{"widgets":[
                {"key":{"name":"InterfaceKit.Button","version":1},"params":{"title":"links.map","icon":"map",
                 "route":{"mode":"push","feature":{"key":{"name":"InterfaceKit.Sample","version":1}}}}}
            ]}}}""",
        )
        val built = folder.newFolder("built")
        // Both recipes are resolved under the qualifier recipe and run in list order, widget
        // collections first. Each builds from the archive into the built folder, then executes
        // from it.
        runBlocking {
            for (recipe in listOf(
                unwrap(ServiceLocator.container.resolve(WidgetCollectionSource::class, "recipe", BindingParams())) as WidgetCollectionSource,
                unwrap(ServiceLocator.container.resolve(LinksRecipe::class, "recipe", BindingParams())) as LinksRecipe,
            )) {
                recipe.build(archive, built)
                recipe.execute(built)
            }
        }
        // Created after the container is installed, so anything the activity resolves sees these
        // bindings.
        activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
    }

    private fun show(identifier: String): Fragment {
        // The feature parameters carry the collection identifier and the screen name Home, which
        // the tap events later report as screen_name.
        val screen = DIFeatureResolver().resolve(
            FeatureInfo(CollectionResolver.featureKey, Json.parseToJsonElement("""{"identifier":"$identifier","analytics":{"screenName":"Home"}}""")),
        )
        // commitNow attaches the fragment synchronously, so its view exists before idle lays it
        // out.
        activity.supportFragmentManager.beginTransaction().replace(android.R.id.content, screen).commitNow()
        idle(activity)
        return screen
    }

    /**
     * Walks every view under the window's decor view and keeps those of type T; reified so the
     * filter uses the real class.
     */
    private inline fun <reified T : View> views(): List<T> = allViews(activity.window.decorView).filterIsInstance<T>()

    @Test
    fun aLinkShowsItsIconAndLabelAndItsTapOpensTheRouteItsNameStandsFor() {
        val screen = show("links")
        val buttons = views<AppCompatImageButton>()
        // Icon names are requested in link order.
        assertEquals(listOf("map", "ticket"), images)
        // The row's contentDescription is used when set; otherwise the text of the row's second
        // child is used.
        assertEquals(listOf("Plan du site", "Tickets"), buttons.map { (it.parent as View).contentDescription ?: (it.parent as ViewGroup).getChildAt(1).let { label -> (label as android.widget.TextView).text } })
        // hideLabel leaves the second row's label view in place but sets it to GONE.
        assertEquals(View.GONE, ((buttons[1].parent as ViewGroup).getChildAt(1)).visibility)
        // Drops events logged while the screen was shown, so only the taps are compared below.
        events.clear()

        buttons[0].performClick()
        buttons[1].performClick()
        idle(activity)
        // The name siteMap is replaced by its route from the links file before navigation, while
        // the written-out route passes through unchanged; both record the shown fragment as their
        // origin.
        assertEquals(listOf(screen to "kiba://push/InterfaceKit.FullScreenMedia?name=map", screen to "kiba://push/InterfaceKit.Sample"), links)
        // Only one event is expected: the second link has no analytics. item_id comes from the
        // first link's itemName.
        assertEquals(
            listOf("widget_collection/widget_tap" to mapOf("item_name" to "links_collection_widget", "screen_name" to "Home", "item_id" to "site_map")),
            events,
        )

        // The holder of the hidden label, bound again to a link whose label shows, shows it.
        val recycler = views<androidx.recyclerview.widget.RecyclerView>().single { it.adapter is widget.linkscollection.LinksCollectionAdapter }
        (recycler.adapter as widget.linkscollection.LinksCollectionAdapter).onBindViewHolder(recycler.findViewHolderForAdapterPosition(1)!!, 0)
        assertEquals(View.VISIBLE, ((buttons[1].parent as ViewGroup).getChildAt(1)).visibility)
    }

    @Test
    fun aButtonWidgetShowsItsTitleAndIconAndItsTapOpensItsRoute() {
        val screen = show("button")
        val button = views<com.allevan.interfacekit.ui.views.LeapButton>().single()
        assertEquals("Plan du site", button.text.toString())
        assertEquals(listOf("map"), images)
        // The icon arrives from the image service's flow on the IO dispatcher.
        val deadline = System.currentTimeMillis() + 5000
        while (button.icon == null && System.currentTimeMillis() < deadline) {
            Thread.sleep(10)
            idle(activity)
        }
        assertTrue(button.icon != null)
        events.clear()

        button.performClick()
        // The button navigates with a Route object, expected to be a push whose feature key names
        // the sample screen.
        assertEquals(listOf(screen to "InterfaceKit.Sample"), routes.map { (origin, route) -> origin to (route as Route.Push).feature.key.name })
        assertEquals(
            listOf("widget_collection/widget_tap" to mapOf("item_name" to "button_widget", "screen_name" to "Home", "item_id" to "links.map")),
            events,
        )
    }

    /**
     * Idles, then measures and lays out the decor view at 1080 by 1920 so that views such as
     * RecyclerView create their children, then idles again for any work the layout posted.
     */
    private fun idle(activity: FragmentActivity) {
        shadowOf(Looper.getMainLooper()).idle()
        activity.window.decorView.let { it.measure(1080, 1920); it.layout(0, 0, 1080, 1920) }
        shadowOf(Looper.getMainLooper()).idle()
    }
}
