/*
 * Drives the tab bar feature under Robolectric, built the way the app builds it. setUp registers
 * the app's binding modules plus test bindings for conditions, metrics and images in a fresh
 * global container. It then hosts a root layout fragment in an activity, decodes the tab bar's
 * feature description from JSON and resolves it through the container's feature resolver. The
 * condition evaluator and image service are inner classes, so they share the test's `later` flow,
 * `homeIcon` drawable and `taps` list with the assertions. The helpers read the bottom navigation
 * menu, tap items by title and find the single visible child fragment, idling the main looper so
 * queued work has run before each check.
 */
package app.tabbar2

import android.app.Application
import android.content.Context
import android.content.ContextWrapper
import android.os.Looper
import android.graphics.drawable.ColorDrawable
import android.view.View
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import app.analytics.EventName
import app.analytics.EventParameter
import app.assembly.RootLayoutState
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
import app.imageservice.ImageState
import app.log.CompositeLogger
import app.tabbar.TabBarFeatureModule
import app.util.unwrap
import com.allevan.app.KibaApplication
import com.allevan.app.R
import com.allevan.core.asset.recipe.Asset
import com.allevan.core.conditions.ConditionSet
import com.allevan.event.EventTestSupport
import com.allevan.interfacekit.navigation.feature.FeatureResolver
import com.allevan.interfacekit.navigation.feature.info.FeatureInfo
import com.allevan.interfacekit.navigation.feature.info.FeatureKey
import com.google.android.material.bottomnavigation.BottomNavigationView
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.flowOf
import kotlinx.serialization.json.Json
import metrics.MetricsListener
import metrics.MetricsRegistry
import navigation.BaseFragment2
import navigation.NavigationModule
import navigation.RootLayoutFragment
import navigation.RouteNavigationModule
import org.junit.Assert.assertEquals
import org.junit.Assert.assertSame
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
import sample.feature.SampleBindings
import samplelayout.SampleLayout

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class, sdk = [35])
class TabBarTest {
    /**
     * Drives the "later" condition. It starts false, so the Programme tab is absent at first, and
     * setting it true while the bar is live makes the tab appear.
     */
    private val later = MutableStateFlow(false)
    /**
     * Every metrics event the listener receives, in arrival order, as name and parameters; the
     * routing test reads the item_id of each one.
     */
    private val taps = ArrayList<Pair<EventName, Map<EventParameter, String>>>()

    /**
     * Only the predicate string decides. "shown" is satisfied and any other predicate is not, so
     * "hidden" never shows. Observing "later" returns the shared flow; any other predicate gets a
     * one-value flow of its fixed answer.
     */
    private inner class Conditions : ConditionSetEvaluator {
        override fun isSatisfied(conditionSet: ConditionSet) = conditionSet.predicate == "shown"
        override fun observeSatisfied(conditionSet: ConditionSet) =
            if (conditionSet.predicate == "later") later else flowOf(isSatisfied(conditionSet))
        override fun getState() = MutableStateFlow(Unit)
    }

    /**
     * Kept as one instance so a test can check by identity that the menu item got exactly the
     * drawable the image service emitted.
     */
    private val homeIcon = ColorDrawable(0xFF123456.toInt())

    /**
     * Only "home-icon" is known and available. Any other id still loads as a success, but with an
     * empty ColorDrawable.
     */
    private inner class Images : ImageService {
        override fun isImageKnown(imageId: String) = imageId == "home-icon"
        override fun isImageAvailable(imageId: String) = imageId == "home-icon"
        override fun getImageRatio(imageId: String, format: Asset.Format.Type?): Float? = null
        override fun getImageDrawable(imageId: String, needsScale: Boolean, keepOriginalSize: Boolean, formatType: Asset.Format.Type?) =
            flowOf(ImageState.Success(if (imageId == "home-icon") homeIcon else ColorDrawable()))
    }

    private lateinit var activity: FragmentActivity
    private lateinit var tabBar: TabBarFragment

    @Before
    fun setUp() {
        val application = KibaApplication()
        // attachBaseContext is protected, so reflection attaches Robolectric's application as the
        // new application's base context. Without a base, context calls made through the
        // application would fail.
        ReflectionHelpers.callInstanceMethod<Any>(
            ContextWrapper::class.java, application, "attachBaseContext",
            ClassParameter.from(Context::class.java, RuntimeEnvironment.getApplication()),
        )
        val registry = BindingRegistry()
        // The anonymous module is registered after the app's modules. Its singleton bindings
        // supply the test's condition evaluator, metrics registry, a metrics listener that appends
        // to taps, and the image service.
        registry.register(
            ApplicationAssembly(application), NavigationModule(), RouteNavigationModule(), SampleBindings(), TabBarFeatureModule(),
            object : BindingsModule {
                override fun registerBindings(registry: BindingRegistry) {
                    registry.bind(ConditionSetEvaluator::class, BindingScope.SINGLETON, Unit) { Conditions() }
                    registry.bind(MetricsRegistry::class, BindingScope.SINGLETON, Unit) { MetricsRegistry() }
                    registry.bind(MetricsListener::class, BindingScope.SINGLETON, Unit) { EventTestSupport.Metrics { name, parameters -> taps += name to parameters } }
                    registry.bind(ImageService::class, BindingScope.SINGLETON, Unit) { Images() }
                }
                override fun onBindingsRegistered(resolver: BindingResolver) = Unit
            },
        )
        // The container is reached globally through ServiceLocator, so each setUp replaces it and
        // every later resolution, including those made inside the fragments, sees this test's
        // bindings.
        ServiceLocator.container = DefaultContainer(CompositeLogger(), registry, application)

        activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        // BottomNavigationView needs a Material Components theme, and the theme is set before any
        // fragment view is inflated.
        activity.setTheme(com.google.android.material.R.style.Theme_MaterialComponents_Light_NoActionBar)
        val root = RootLayoutFragment()
        // The root is published in RootLayoutState before it is attached; the routing test reads
        // it back from there to find the screen pushed over the bar.
        RootLayoutState.state.value = root
        activity.supportFragmentManager.beginTransaction().replace(android.R.id.content, root).commitNow()

        // The tab bar as the content configures it, resolved like any feature.
        val tabBarInfo = Json.decodeFromString(
            FeatureInfo.serializer(),
            """{"key":{"name":"InterfaceKit.TabBar","version":1},"params":{"selectedTab":1,"showTitles":true,"items":[
              {"title":"Home","icon":"home-icon","feature":${sample("Home")}},
              {"title":"Programme","feature":${sample("Programme")},"conditionSet":{"predicate":"later","conditions":{}}},
              {"title":"News","feature":${sample("News")}},
              {"title":"Secret","feature":${sample("Secret")},"conditionSet":{"predicate":"hidden","conditions":{}}},
              {"title":"Tickets","feature":${sample("Tickets")},"navigationMode":"routing"}]}}""",
        )
        // unwrap takes the resolver out of the container's result. The feature is cast to
        // TabBarFragment so the tests can read its menuItemTabs.
        tabBar = (unwrap(ServiceLocator.container.resolve(FeatureResolver::class, Unit, BindingParams())) as FeatureResolver)
            .resolve(tabBarInfo) as TabBarFragment
        // The tab bar goes into the root's feature container. The routing test expects a pushed
        // screen to take this same slot and then give it back.
        root.childFragmentManager.beginTransaction().replace(R.id.feature_container, tabBar).commitNow()
        // Idling lets the condition and image flows deliver their values before any test reads the
        // menu.
        idle()
    }

    /**
     * Gives each tab a sample feature whose text is the tab's title, so a shown SampleLayout's
     * data.text tells which tab is on screen. The text is interpolated unescaped and must contain
     * no quote.
     */
    private fun sample(text: String) =
        """{"key":{"name":"InterfaceKit.Sample","version":1},"params":{"text":"$text","imageName":""}}"""

    private fun idle() = shadowOf(Looper.getMainLooper()).idle()

    /**
     * Looked up on every access rather than cached, so it always reads from the fragment's current
     * view.
     */
    private val bar: BottomNavigationView get() = tabBar.requireView().findViewById<BottomNavigationView>(R.id.tab_bar)!!

    private fun titles() = (0 until bar.menu.size()).map { bar.menu.getItem(it).title.toString() }

    private fun tap(title: String) {
        // Setting selectedItemId goes through the view's own selection handling, as a user tap
        // would. The item is found by tab title in menuItemTabs, and first throws if no tab has
        // that title.
        bar.selectedItemId = tabBar.menuItemTabs.entries.first { it.value.title == title }.key.itemId
        idle()
    }

    /**
     * single fails unless exactly one child fragment is visible, not hidden and has a visible
     * view, so the check also catches two tabs showing at once.
     */
    private fun shownTab(): Fragment =
        tabBar.childFragmentManager.fragments.single { it.isVisible && it.view?.visibility == View.VISIBLE && !it.isHidden }

    @Test
    fun tabsFollowTheirConditionsAndTheSelectedTabShowsItsFeature() {
        // Secret is left out because "hidden" is not "shown", and Programme because later starts
        // false; the remaining three keep their content order.
        assertEquals(listOf("Home", "News", "Tickets"), titles())
        // selectedTab 1 names "Programme", which isn't shown yet: the first tab is selected.
        assertEquals("Home", (shownTab() as SampleLayout).data.text)

        // The shared flow reaches the bar through observeSatisfied. Programme takes its place from
        // the content, while the selection stays on Home.
        later.value = true
        idle()
        assertEquals(listOf("Home", "Programme", "News", "Tickets"), titles())
        assertEquals("Home", (shownTab() as SampleLayout).data.text)
    }

    @Test
    fun aTabShowsTheIconTheImageServiceLoadsForIt() {
        val home = tabBar.menuItemTabs.entries.first { it.value.title == "Home" }.key
        // Identity, not equality: the icon must be the very drawable the image service's flow
        // emitted.
        assertSame(homeIcon, home.icon)
    }

    @Test
    fun embeddedTabsKeepTheirScreensAndRoutingTabsPushOverTheBar() {
        // Kept so the test can check that coming back to Home reuses this screen instance rather
        // than building a new one.
        val home = shownTab()
        tap("News")
        assertEquals("News", (shownTab() as SampleLayout).data.text)
        tap("Home")
        assertSame(home, shownTab())

        tap("News")
        val news = shownTab()

        // A routing tab isn't selected: its feature is pushed over the tab bar, which comes back
        // as it was when the pushed screen is left.
        tap("Tickets")
        // The pushed screen replaces the tab bar in the root's feature container. It is a
        // BaseFragment2 whose own feature container holds the Tickets sample.
        val root = RootLayoutState.state.value as RootLayoutFragment
        val presented = root.childFragmentManager.findFragmentById(R.id.feature_container) as BaseFragment2
        assertEquals("Tickets", (presented.childFragmentManager.findFragmentById(R.id.feature_container) as SampleLayout).data.text)
        // Popping the root's back stack leaves the pushed screen. The tab bar must be back in the
        // container with News still shown, since Tickets was never selected.
        root.childFragmentManager.popBackStackImmediate()
        idle()
        assertSame(tabBar, root.childFragmentManager.findFragmentById(R.id.feature_container))
        assertSame(news, shownTab())

        // One event per tap() call, in order, the routing tab included: four taps give four item
        // ids. The initial selection made in setUp records nothing.
        assertEquals(listOf("News", "Home", "News", "Tickets"), taps.map { it.second.getValue(EventParameter("item_id")) })
        assertTrue(taps.all { it.first == EventName("tab_bar/tab_tap") })
    }
}
