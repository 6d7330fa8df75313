/*
 * Tests the top bar a screen builds from its layout data: title, colours, text size, right buttons
 * with text or an icon, and the back button of a stacked screen. TopBarScreen is a minimal
 * BaseFragment2 whose whole view is a KibaToolbar bound to its TopBarData, with a ToolbarPresenter
 * as its navigation binding. setUp fills a fresh global container with the theme, text style and
 * no-assets modules, plus test bindings that record route links and metrics and serve one icon. It
 * then sets colours and text styles directly on their repositories. show places a screen in the
 * activity's content, optionally on the back stack, and idles the main looper.
 */
package app.toolbar

import android.app.Application
import android.content.Context
import android.content.ContextWrapper
import android.os.Looper
import android.util.TypedValue
import android.view.View
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.viewbinding.ViewBinding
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
import app.fragment.BaseFragment2
import app.imageservice.ImageService
import app.imageservice.ImageState
import app.log.CompositeLogger
import app.textstyle.NoAssetsModule
import app.textstyle.TextStyleModule
import app.theme.ThemeColorsModule
import app.util.unwrap
import com.allevan.app.KibaApplication
import com.allevan.core.asset.recipe.Asset
import com.allevan.event.EventTestSupport
import com.allevan.interfacekit.color.Color
import com.allevan.interfacekit.color.ColorScheme
import com.allevan.interfacekit.color.ColorsConfiguration
import com.allevan.interfacekit.color.repository.ColorRepository
import com.allevan.interfacekit.navigation.route.Route
import com.allevan.interfacekit.navigation.route.RouteNavigator
import com.allevan.interfacekit.textstyle.subsystem.TextStyleRepository
import com.allevan.interfacekit.textstyle.subsystem.TextStyles
import com.allevan.interfacekit.textstyle.subsystem.TopBarTextStyle
import com.allevan.interfacekit.topbar.TopBarData
import com.allevan.interfacekit.ui.views.navigationcontrols.KibaToolbar
import com.google.android.material.button.MaterialButton
import kotlinx.coroutines.flow.flowOf
import kotlinx.serialization.json.Json
import kotlinx.serialization.json.JsonObject
import metrics.MetricsListener
import org.junit.Assert.assertEquals
import org.junit.Assert.assertSame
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

/** A screen whose layout data is its top bar. */
class TopBarScreen(data: TopBarData?) : BaseFragment2<TopBarData>(data) {
    /**
     * Lets the fragment be instantiated with no arguments, as the fragment framework requires; it
     * passes null data.
     */
    constructor() : this(null)

    /**
     * Named "topBar", the path under which the test's colour configuration gives the title and
     * background colours.
     */
    override val colorScheme = ColorScheme("topBar", Color(0xFFFFFFFF.toInt(), null), Color(0xFF000000.toInt(), null))

    /**
     * Lazy because requireContext only works once the fragment is attached. The same toolbar
     * instance is both the view and what the presenter drives.
     */
    private val toolbar by lazy { KibaToolbar(requireContext()) }

    /**
     * The binding's root is the toolbar itself, so the fragment's view is the KibaToolbar. The
     * test's Fragment.toolbar cast relies on this.
     */
    override val viewBinding: ViewBinding get() = ViewBinding { toolbar }

    /**
     * A getter, so every read builds a new presenter with the current data's title.
     */
    override val toolbarController: NavigationBinding
        get() = ToolbarPresenter(this, toolbar, colorScheme, TopBarTextStyle(TextStyles), getData().title)

    override fun onViewCreated(view: View, savedInstanceState: android.os.Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Bound after super has run. The fragment is passed in, and it is the origin the recorded
        // links later show.
        toolbar.bind(getData(), this)
    }

    /**
     * Decodes the given string as TopBarData JSON.
     */
    override fun loadData(key: String): TopBarData = Json.decodeFromString(TopBarData.serializer(), key)
}

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class, sdk = [35])
class ToolbarTest {
    /**
     * Each routeLink navigation with its origin fragment. The navigator's other calls do nothing.
     */
    private val links = ArrayList<Pair<Fragment?, String>>()
    private val taps = ArrayList<Pair<EventName, Map<EventParameter, String>>>()
    private lateinit var activity: FragmentActivity
    private val mapIcon = android.graphics.drawable.ColorDrawable(0xFF3366CC.toInt())

    private inner class Images : ImageService {
        override fun isImageKnown(imageId: String) = imageId == "map-icon"
        override fun isImageAvailable(imageId: String) = imageId == "map-icon"
        override fun getImageRatio(imageId: String, format: Asset.Format.Type?): Float? = null
        // Only "map-icon" yields a drawable; any other id succeeds with a null drawable.
        override fun getImageDrawable(imageId: String, needsScale: Boolean, keepOriginalSize: Boolean, formatType: Asset.Format.Type?) =
            flowOf(ImageState.Success(if (imageId == "map-icon") mapIcon else null))
    }

    private inner class Links : RouteNavigator {
        override fun navigate(route: Route, origin: Fragment?) = Unit
        override fun navigate(origin: Fragment?, routeLink: String) {
            links += origin to routeLink
        }
        override fun openLink(origin: Fragment?, link: String) = Unit
        override fun showAlert(title: String?, message: String?, positiveText: String?, negativeText: String?, onPositive: (() -> Unit)?) = Unit
    }

    @Before
    fun setUp() {
        val application = KibaApplication()
        ReflectionHelpers.callInstanceMethod<Any>(
            ContextWrapper::class.java, application, "attachBaseContext",
            ClassParameter.from(Context::class.java, RuntimeEnvironment.getApplication()),
        )
        val registry = BindingRegistry()
        registry.register(
            ApplicationAssembly(application), ThemeColorsModule(), TextStyleModule(), NoAssetsModule(),
            object : BindingsModule {
                override fun registerBindings(registry: BindingRegistry) {
                    registry.bind(RouteNavigator::class, BindingScope.SINGLETON, Unit) { Links() }
                    registry.bind(MetricsListener::class, BindingScope.SINGLETON, Unit) { EventTestSupport.Metrics { name, parameters -> taps += name to parameters } }
                    registry.bind(layoutcache.LayoutDataCache::class, BindingScope.SINGLETON, Unit) { layoutcache.LayoutDataCache() }
                    registry.bind(ImageService::class, BindingScope.SINGLETON, Unit) { Images() }
                }
                override fun onBindingsRegistered(resolver: BindingResolver) = Unit
            },
        )
        ServiceLocator.container = DefaultContainer(CompositeLogger(), registry, application)
        // Keys the models don't declare are skipped when decoding the colours and styles below.
        val json = Json { ignoreUnknownKeys = true }
        // The override gives the top bar a day title colour and a day background. default is
        // empty, so these are the only colours set.
        resolve<ColorRepository>().configuration = json.decodeFromString(
            ColorsConfiguration.serializer(),
            """{"defaultTheme":{"default":{},"override":{"topBar":{"title":{"light":"#112233"},"background":{"light":"#DDEEFF"}}}}}""",
        )
        // normal maps the top bar title to titleM, which the tests expect at 20 dp.
        resolve<TextStyleRepository>().styles =
            json.decodeFromString(JsonObject.serializer(), """{"default":{"topBar":{"title":{"normal":"titleM"}}}}""")

        activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        activity.setTheme(com.google.android.material.R.style.Theme_MaterialComponents_Light_NoActionBar)
    }

    private inline fun <reified T : Any> resolve(): T =
        unwrap(ServiceLocator.container.resolve(T::class, Unit, BindingParams())) as T

    private fun show(screen: Fragment, stacked: Boolean) {
        activity.supportFragmentManager.beginTransaction().replace(android.R.id.content, screen)
            .apply { if (stacked) addToBackStack(null) }.commit()
        shadowOf(Looper.getMainLooper()).idle()
    }

    /**
     * The button's onTap is a route link, so a click reaches the navigator's routeLink overload.
     * Title and button are interpolated unescaped.
     */
    private fun topBar(title: String, button: String) = Json.decodeFromString(
        TopBarData.serializer(),
        """{"title":"$title","rightButtons":[{"title":"$button","accessibilityLabel":"Open $button","onTap":"kiba://push/InterfaceKit.Sample"}]}""",
    )

    /**
     * The cast holds because the screen's view is the toolbar itself.
     */
    private val Fragment.toolbar get() = requireView() as KibaToolbar

    @Test
    fun theTopBarShowsTheTitleAndButtonsOfTheLayoutData() {
        val screen = TopBarScreen(topBar("Programme", "Map"))
        show(screen, stacked = false)
        val binding = screen.toolbar.binding

        assertEquals("Programme", binding.titleView.text)
        // The override's day title colour, since no night qualifier is set.
        assertEquals(0xFF112233.toInt(), binding.titleView.currentTextColor)
        val density = activity.resources.displayMetrics.density
        // titleM is expected at 20 dp, e.g. 60 px at density 3.
        assertEquals(20f * density, binding.titleView.textSize, 0.01f)
        assertEquals(0xFFDDEEFF.toInt(), (binding.root.background as android.graphics.drawable.ColorDrawable).color)
        // A screen shown without a back stack entry shows neither the back nor the close button.
        assertEquals(View.GONE, binding.backButton.visibility)
        assertEquals(View.GONE, binding.closeButton.visibility)

        val button = binding.rightButtons.getChildAt(0) as MaterialButton
        assertEquals("Map", button.text)
        assertEquals("Open Map", button.contentDescription)
        // One click both navigates with the screen as origin and sends a single button tap event
        // whose item_id is the button's title.
        button.performClick()
        assertEquals(listOf<Pair<Fragment?, String>>(screen to "kiba://push/InterfaceKit.Sample"), links)
        assertEquals(listOf(EventName("top_bar/button_tap") to mapOf(EventParameter("item_id") to "Map")), taps)
    }

    @Test
    fun aButtonWithAnIconAndNoTitleShowsItsIcon() {
        val screen = TopBarScreen(Json.decodeFromString(TopBarData.serializer(), """{"title":"Programme","rightButtons":[{"icon":"map-icon","accessibilityLabel":"Map"}]}"""))
        show(screen, stacked = false)

        val button = screen.toolbar.binding.rightButtons.getChildAt(0) as MaterialButton
        // Identity check: the button shows the very drawable the image service emitted.
        assertSame(mapIcon, button.icon)
    }

    @Test
    fun aStackedScreenGoesBackWithItsBackButton() {
        val first = TopBarScreen(topBar("First", "A"))
        show(first, stacked = false)
        val second = TopBarScreen(topBar("Second", "B"))
        // Stacked, so the back stack has an entry and the back button is expected to show.
        show(second, stacked = true)
        val back = second.toolbar.binding.backButton
        assertEquals(View.VISIBLE, back.visibility)

        // The back button pops the stack. After idling, the first screen is back in the content
        // with its own title.
        back.performClick()
        shadowOf(Looper.getMainLooper()).idle()
        assertSame(first, activity.supportFragmentManager.findFragmentById(android.R.id.content))
        assertEquals("First", first.toolbar.binding.titleView.text)
    }
}
