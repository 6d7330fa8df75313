/*
 * Runs the widget collection screen under Robolectric against a collection archive written in
 * setUp, with the flags, localization, metrics, navigation and image services replaced by
 * recorders kept in this class. setUp registers those bindings, installs the container in
 * ServiceLocator, writes widgetCollections.json, and has the WidgetCollectionSource recipe build
 * and execute it before the host activity is made. Each test shows one collection by its
 * identifier. It then reads texts from RecyclerView rows or Compose semantics, taps by visible
 * text, and compares the recorded routes, links, images and events. Changing flags.value drives
 * which condition-gated widgets show.
 */
package widgetcollection

import android.app.Application
import android.content.Context
import android.content.ContextWrapper
import android.os.Looper
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.RecyclerView
import androidx.compose.ui.platform.ViewRootForTest
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import app.conditions.ConditionSetEvaluator
import app.imageservice.ImageService
import com.allevan.event.EventScreens.allViews
import com.allevan.event.EventTestSupport
import com.allevan.interfacekit.navigation.route.Route
import com.allevan.interfacekit.navigation.route.RouteNavigator
import metrics.MetricsListener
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
import app.widgets4.WidgetCollectionSource
import com.allevan.app.KibaApplication
import com.allevan.core.conditions.ConditionSet
import com.allevan.interfacekit.navigation.feature.DIFeatureResolver
import com.allevan.interfacekit.navigation.feature.info.FeatureInfo
import com.allevan.interfacekit.widgets.CollectionResolver
import com.allevan.interfacekit.widgets.WidgetBindings
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.runBlocking
import kotlinx.serialization.json.Json
import localization.LocalizationService2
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

/**
 * Matches the feature that the "image" collection's onTap names, so the pushed route can be
 * compared for equality.
 */
private val FullScreenMediaKey = com.allevan.interfacekit.navigation.feature.info.FeatureKey("InterfaceKit.FullScreenMedia", 1)

/** The widget collection screen, fed the content's collections through their recipe. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class, sdk = [35])
class WidgetCollectionTest {
    // Gives each test a fresh directory for the archive and the built output, which JUnit deletes
    // after the test.
    @get:Rule
    val folder = TemporaryFolder()

    /** Each condition set holds while the flag its predicate names is on. */
    private val flags = MutableStateFlow(mapOf<String, Boolean>())

    private inner class Flags : ConditionSetEvaluator {
        // A set holds only when its predicate maps to true, so a predicate missing from the map,
        // as "b" is in the home test's first step, does not hold.
        override fun isSatisfied(conditionSet: ConditionSet) = flags.value[conditionSet.predicate] == true
        // Maps the shared flags flow, so assigning flags.value re-emits for every observed set;
        // this lets the home screen update without being shown again.
        override fun observeSatisfied(conditionSet: ConditionSet): Flow<Boolean> = flags.map { it[conditionSet.predicate] == true }
        override fun getState() = flags
    }

    // Set at the end of setUp, so show and idle may only be called after it.
    private lateinit var activity: FragmentActivity

    /** The routes opened, with the screen they were opened from. */
    private val routes = ArrayList<Pair<Fragment?, Route>>()

    /** The images asked for. */
    private val images = ArrayList<String>()

    /** The route links opened, with the screen they were opened from. */
    private val links = ArrayList<Pair<Fragment?, String>>()

    // Records instead of navigating: typed routes go to routes and route-link strings go to links,
    // each paired with its origin fragment so tests can check that the tap came from the shown
    // screen.
    private inner class Links : RouteNavigator {
        override fun navigate(route: Route, origin: Fragment?) {
            routes += origin to route
        }
        override fun navigate(origin: Fragment?, routeLink: String) {
            links += origin to routeLink
        }
        override fun openLink(origin: Fragment?, link: String) = Unit
        override fun showAlert(title: String?, message: String?, positiveText: String?, negativeText: String?, onPositive: (() -> Unit)?) = Unit
    }

    /** Every image is a grey square as soon as it is asked for. */
    /** The events tracked, by name with their parameters' names and values. */
    private val events = ArrayList<Pair<String, Map<String, String>>>()

    @Before
    fun setUp() {
        val application = KibaApplication()
        // attachBaseContext is protected, so reflection gives the bare KibaApplication
        // Robolectric's application as its base context; ContextWrapper delegates its resources
        // and services to that base.
        ReflectionHelpers.callInstanceMethod<Any>(
            ContextWrapper::class.java, application, "attachBaseContext",
            ClassParameter.from(Context::class.java, RuntimeEnvironment.getApplication()),
        )
        val registry = BindingRegistry()
        // The real theme, text style, no-assets and widget modules go in alongside the anonymous
        // module below, whose bindings swap in the recorders this class reads.
        registry.register(
            ApplicationAssembly(application), ThemeColorsModule(), TextStyleModule(), NoAssetsModule(), WidgetBindings(),
            object : BindingsModule {
                override fun registerBindings(registry: BindingRegistry) {
                    // One Flags per container in SINGLETON scope, so every widget's conditions
                    // read the same flags.
                    registry.bind(ConditionSetEvaluator::class, BindingScope.SINGLETON, Unit) { Flags() }
                    registry.bind(LocalizationService2::class, BindingScope.SINGLETON, Unit) {
                        object : LocalizationService2 {
                            /**
                             * Only "welcome" has a translation and any other key gives null; the
                             * tests expect such texts, like "Programme", to show as written.
                             */
                            override fun localize(key: String) = mapOf("welcome" to "Bienvenue")[key]
                        }
                    }
                    // Tracked events land in events, which tests clear after show so only a tap's
                    // events remain.
                    registry.bind(MetricsListener::class, BindingScope.SINGLETON, Unit) { EventTestSupport.Metrics(events) }
                    registry.bind(RouteNavigator::class, BindingScope.SINGLETON, Unit) { Links() }
                    // Requested image names land in images, which the image and header tests
                    // compare.
                    registry.bind(ImageService::class, BindingScope.SINGLETON, Unit) { EventTestSupport.Images(images) }
                    registry.bind(layoutcache.LayoutDataCache::class, BindingScope.SINGLETON, Unit) { layoutcache.LayoutDataCache() }
                }
                override fun onBindingsRegistered(resolver: BindingResolver) = Unit
            },
        )
        // Must be set before the recipe below is resolved, since that resolution goes through
        // ServiceLocator.container.
        ServiceLocator.container = DefaultContainer(CompositeLogger(), registry, application)

        val archive = folder.newFolder("archive")
        // Seven collections in one archive. Home's third widget has params without "text", so it
        // fails to decode, and widgets with a conditionSet depend on the flags. The first
        // countdown ends 3 days, 5 h, 30 min and 30 s after this line runs, while the second is
        // long past.
        File(archive, "widgetCollections.json").writeText(
            """{"instances":{"home":{"widgets":[
                {"key":{"name":"InterfaceKit.Text","version":1},"params":{"text":"welcome"}},
                {"key":{"name":"InterfaceKit.Text","version":1},"params":{"text":"Programme"},"conditionSet":{"predicate":"b","conditions":{}}},
                {"key":{"name":"InterfaceKit.Text","version":1},"params":{"wrong":1}},
                {"key":{"name":"InterfaceKit.Text","version":1},"params":{"text":"Tickets"},"conditionSet":{"predicate":"c","conditions":{}}}
            ]},
            "headed":{"header":{"imageName":"festival","ratio":2.0,"accessibilityLabel":"welcome"},"widgets":[
                {"key":{"name":"InterfaceKit.Text","version":1},"params":{"text":"Programme"}}
            ]},
            "banner":{"widgets":[
                {"key":{"name":"InterfaceKit.Banner","version":1},"params":{"title":"welcome","subtitle":"See the line-up",
                 "button":{"text":"Programme","icon":"calendar","onTap":{"routeLink":"kiba://push/InterfaceKit.Sample","analytics":{"itemName":"programme"}}}}}
            ]},
            "ad":{"widgets":[
                {"key":{"name":"InterfaceKit.CardAd","version":1},"params":{"image":"sponsor","accessibilityLabel":"Our sponsor",
                 "link":"kiba://push/InterfaceKit.Sample","analytics":{"itemName":"sponsor_ad","itemId":"42"}}}
            ]},
            "image":{"widgets":[
                {"key":{"name":"InterfaceKit.Image","version":1},"params":{"image":{"light":"map","dark":"map_night"},"accessibilityLabel":"Site map",
                 "analytics":{"itemName":"site_map"},"onTap":{"mode":"push","feature":{"key":{"name":"InterfaceKit.FullScreenMedia","version":1}}}}}
            ]},
            "account":{"widgets":[
                {"key":{"name":"InterfaceKit.Setting","version":1},"params":{"title":{"label":"Notifications"},
                 "onTap":{"routeLink":"kiba://push/InterfaceKit.Notifications.Settings","analytics":{"itemName":"notifications"}}}},
                {"key":{"name":"InterfaceKit.UnregisteredAccount","version":1},"params":{"description":"Sign in to keep your favourites",
                 "button":{"title":"Sign in","onTap":{"routeLink":"kiba://push/InterfaceKit.Sample","analytics":{"itemName":"sign_in"}}}}}
            ]},
            "countdown":{"widgets":[
                {"key":{"name":"InterfaceKit.Countdown","version":1},"params":{"endDateTime":"${java.time.OffsetDateTime.now().plusDays(3).plusHours(5).plusMinutes(30).plusSeconds(30)}"}},
                {"key":{"name":"InterfaceKit.Countdown","version":1},"params":{"endDateTime":"2020-01-01T00:00:00+01:00"}}
            ]}}}""",
        )
        val built = folder.newFolder("built")
        val recipe = unwrap(ServiceLocator.container.resolve(WidgetCollectionSource::class, "recipe", BindingParams())) as WidgetCollectionSource
        // build reads the archive into the built folder and execute is run on that folder;
        // runBlocking waits for both, so the collections are in place before any screen is shown.
        runBlocking {
            recipe.build(archive, built)
            recipe.execute(built)
        }
        activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
    }

    private fun show(identifier: String): Fragment {
        // Resolved like any feature, from the collection resolver's key and JSON params that name
        // the collection and the screenName "Home" carried by tracked events.
        val screen = DIFeatureResolver().resolve(
            FeatureInfo(CollectionResolver.featureKey, Json.parseToJsonElement("""{"identifier":"$identifier","analytics":{"screenName":"Home"}}""")),
        )
        // commitNow attaches the fragment synchronously, so idle can then run its pending work and
        // lay it out.
        activity.supportFragmentManager.beginTransaction().replace(android.R.id.content, screen).commitNow()
        idle()
        return screen
    }

    // Runs pending main-looper work and lays the window out at 1080 by 1920 so list and Compose
    // content get children, then idles again for work that layout posted.
    private fun idle() {
        shadowOf(Looper.getMainLooper()).idle()
        activity.window.decorView.let { it.measure(1080, 1920); it.layout(0, 0, 1080, 1920) }
        shadowOf(Looper.getMainLooper()).idle()
    }

    private fun texts(screen: Fragment): List<String> {
        // Assumes that each row is a ViewGroup whose first child is a TextView, which holds for
        // the text-only collections home, headed (from row 1) and countdown.
        val list = (screen as WidgetCollectionFragment).binding.widgetCollectionView as RecyclerView
        return (0 until list.childCount).map { ((list.getChildAt(it) as android.view.ViewGroup).getChildAt(0) as TextView).text.toString() }
    }

    /** The texts of the Compose content on screen, in their order. */
    private fun composeTexts(): List<String> = composeRoots().flatMap { semanticTexts(it.semanticsOwner.unmergedRootSemanticsNode) }

    // Compose hosts are picked out from all views under the decor view, and each host has its own
    // semantics tree.
    private fun composeRoots() = allViews(activity.window.decorView).filterIsInstance<ViewRootForTest>()

    // Depth-first, with a node before its children, so texts come in tree order.
    private fun semanticTexts(node: SemanticsNode): List<String> =
        node.config.getOrNull(SemanticsProperties.Text).orEmpty().map { it.text } + node.children.flatMap { semanticTexts(it) }

    /** Clicks the clickable Compose node that shows [text]. */
    private fun tap(text: String) {
        // Carries the nearest clickable ancestor down the tree, since the node that shows a text
        // is often not the one holding the click action.
        fun find(node: SemanticsNode, clickable: SemanticsNode?): SemanticsNode? {
            val current = if (node.config.getOrNull(SemanticsActions.OnClick) != null) node else clickable
            // A match returns the clickable node, or null when nothing at or above it is
            // clickable, and a null lets the search go on to later siblings.
            if (node.config.getOrNull(SemanticsProperties.Text)?.any { it.text == text } == true ||
                node.config.getOrNull(SemanticsProperties.ContentDescription)?.contains(text) == true) return current
            return node.children.firstNotNullOfOrNull { find(it, current) }
        }
        // firstNotNullOf throws when no root has a clickable match, which fails the test.
        val node = composeRoots().firstNotNullOf { find(it.semanticsOwner.unmergedRootSemanticsNode, null) }
        // Invokes the click action directly instead of a touch, then idles to run any work the
        // click posted.
        node.config[SemanticsActions.OnClick].action!!.invoke()
        idle()
    }

    @Test
    fun aBannerButtonTapOpensItsRouteLinkAndIsTracked() {
        val screen = show("banner")
        assertEquals(listOf("Bienvenue", "See the line-up", "Programme"), composeTexts())
        // Drops what showing the screen tracked, so the next assertion sees only the tap.
        events.clear()

        tap("Programme")
        assertEquals(listOf(screen to "kiba://push/InterfaceKit.Sample"), links)
        // The onTap analytics itemName becomes item_id, and item_name names the widget kind.
        assertEquals(
            listOf("widget_collection/widget_tap" to mapOf("item_name" to "banner_widget", "screen_name" to "Home", "item_id" to "programme")),
            events,
        )
    }

    @Test
    fun aCardAdTracksItsImpressionAndItsTapThenOpensItsLink() {
        val screen = show("ad")
        // itemName becomes item_id and itemId becomes item_category, and the impression and the
        // tap carry the same parameters.
        val ad = mapOf("item_name" to "card_ad_widget", "screen_name" to "Home", "item_id" to "sponsor_ad", "item_category" to "42")
        // Showing also tracks a screen_view, which is filtered out so that only the ad's own
        // impression is compared.
        assertEquals(listOf("ad_impression" to ad), events.filter { it.first != "screen_view" })
        events.clear()

        tap("Our sponsor")
        assertEquals(listOf("ad_tap" to ad), events)
        assertEquals(listOf(screen to "kiba://push/InterfaceKit.Sample"), links)
    }

    @Test
    fun anImageShowsItsDayImageAndATapOpensItsRouteAndIsTracked() {
        val screen = show("image")
        // Only the light image is asked for, not "map_night", under Robolectric's default day
        // mode.
        assertEquals(listOf("map"), images)
        events.clear()

        tap("Site map")
        assertEquals(
            listOf("widget_collection/widget_tap" to mapOf("item_name" to "image_widget", "screen_name" to "Home", "item_id" to "site_map")),
            events,
        )
        // An onTap with a feature and push mode becomes a typed Route.Push rather than a link,
        // with null params because the JSON gives none.
        assertEquals(listOf(screen to Route.Push(FeatureInfo(FullScreenMediaKey, null))), routes)
    }

    @Test
    fun settingAndSignInTapsOpenTheirRouteLinksAndAreTracked() {
        val screen = show("account")
        // These widgets are Views rather than Compose, so their TextViews are clicked directly;
        // the setting row takes its click on the label's parent.
        val texts = allViews(screen.requireView()).filterIsInstance<TextView>()
        events.clear()

        (texts.first { it.text == "Notifications" }.parent as android.view.View).performClick()
        texts.first { it.text == "Sign in" }.performClick()
        assertEquals(
            listOf(screen to "kiba://push/InterfaceKit.Notifications.Settings", screen to "kiba://push/InterfaceKit.Sample"),
            links,
        )
        assertEquals(
            listOf(
                "widget_collection/widget_tap" to mapOf("item_name" to "setting_widget", "screen_name" to "Home", "item_id" to "notifications"),
                "widget_collection/widget_tap" to mapOf("item_name" to "unregistered_account_widget", "screen_name" to "Home", "item_id" to "sign_in"),
            ),
            events,
        )
    }

    @Test
    fun aHeaderShowsItsImageAboveTheWidgets() {
        val screen = show("headed")
        val list = (screen as WidgetCollectionFragment).binding.widgetCollectionView as RecyclerView
        // The header is row 0, ahead of the collection's single widget in row 1.
        assertTrue(list.getChildAt(0) is com.allevan.interfacekit.widgets.ui.header.WidgetCollectionHeaderView)
        assertEquals(listOf("festival"), images)
        // The header's accessibilityLabel "welcome" is localized and exposed as a Compose content
        // description.
        val descriptions = composeRoots().flatMap { root ->
            fun all(node: SemanticsNode): List<String> =
                node.config.getOrNull(SemanticsProperties.ContentDescription).orEmpty() + node.children.flatMap { all(it) }
            all(root.semanticsOwner.unmergedRootSemanticsNode)
        }
        assertEquals(listOf("Bienvenue"), descriptions)
        assertEquals("Programme", ((list.getChildAt(1) as android.view.ViewGroup).getChildAt(0) as TextView).text.toString())
    }

    @Test
    fun aCountdownShowsTheTimeLeftAndZerosOncePassed() {
        val screen = show("countdown")
        val counts = texts(screen)
        // The format is days:hours:minutes:seconds. Seconds are not compared because time passes
        // between writing the archive and showing the screen.
        assertTrue(counts[0], counts[0].startsWith("3:05:30:"))
        // An end already passed shows all zeros rather than a negative count.
        assertEquals("0:00:00:00", counts[1])
    }

    @Test
    fun theWidgetsWhoseConditionsHoldShowInTheirOrderAsTheConditionsChange() {
        // Set before show, so the first layout already reflects these flags.
        flags.value = mapOf("c" to true)
        val screen = show("home")
        // The widget whose parameters don't decode is left out; "b" doesn't hold.
        assertEquals(listOf("Bienvenue", "Tickets"), texts(screen))
        // Only the screen_view is tracked on showing, and the text widgets add no events.
        assertEquals(listOf("screen_view" to mapOf("screen_name" to "Home", "screen_class" to "widget_collection")), events)

        // Turning "b" on puts Programme back in its archive place between the other two, not at
        // the end.
        flags.value = mapOf("b" to true, "c" to true)
        idle()
        assertEquals(listOf("Bienvenue", "Programme", "Tickets"), texts(screen))

        // Turning "c" off removes Tickets, and the remaining widgets keep their order.
        flags.value = mapOf("b" to true)
        idle()
        assertEquals(listOf("Bienvenue", "Programme"), texts(screen))
    }
}
