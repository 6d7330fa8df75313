/*
 * Checks the full-screen media viewer: it asks the image service for its named image and shows
 * each ImageState the service emits. It also tracks one screen view and, when pushed over another
 * fragment, shows a back button that pops it. setUp builds a KibaApplication on the Robolectric
 * context and registers theme, text style and the feature module, plus a module binding the test's
 * image service, a metrics listener filling events, and a layout data cache. JUnit creates a new
 * instance for each test, so every test starts with empty lists and a loading state.
 */
package app.fullscreenmedia

import android.app.Application
import android.content.Context
import android.content.ContextWrapper
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Looper
import android.view.View
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import app.di.assembly.ApplicationAssembly
import app.di.assembly.BindingsModule
import app.di.container.DefaultContainer
import app.di.locator.ServiceLocator
import app.di.registry.BindingRegistry
import app.di.registry.BindingScope
import app.di.resolver.BindingResolver
import app.fullscreenmedia2.FullScreenMediaFragment
import app.imageservice.ImageService
import app.imageservice.ImageState
import app.log.CompositeLogger
import app.textstyle.TextStyleModule
import app.theme.ThemeColorsModule
import com.allevan.app.KibaApplication
import com.allevan.core.asset.recipe.Asset
import com.allevan.event.EventTestSupport
import com.allevan.interfacekit.navigation.feature.DIFeatureResolver
import com.allevan.interfacekit.navigation.feature.info.FeatureInfo
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.serialization.json.Json
import metrics.MetricsListener
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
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

/** The full-screen media viewer, opened as the InterfaceKit.FullScreenMedia feature. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class, sdk = [35])
class FullScreenMediaTest {
    /**
     * Each entry is an event name with its parameters, added by the metrics listener bound in
     * setUp.
     */
    private val events = ArrayList<Pair<String, Map<String, String>>>()
    /**
     * The image ids the viewer requested, in call order.
     */
    private val asked = ArrayList<String>()
    /**
     * Every image request returns this one flow. It starts as Loading with a light gray drawable,
     * and setting its value pushes the new state to the viewer.
     */
    private val states = MutableStateFlow<ImageState>(ImageState.Loading(ColorDrawable(Color.LTGRAY)))

    /**
     * Reports every image as known and available with ratio 1, records each drawable request, and
     * returns the same states flow whatever the arguments.
     */
    private inner class Images : ImageService {
        override fun isImageKnown(imageId: String) = true
        override fun isImageAvailable(imageId: String) = true
        override fun getImageRatio(imageId: String, format: Asset.Format.Type?) = 1f
        override fun getImageDrawable(imageId: String, needsScale: Boolean, keepOriginalSize: Boolean, formatType: Asset.Format.Type?): Flow<ImageState> {
            asked += imageId
            return states
        }
    }

    @Before
    fun setUp() {
        val application = KibaApplication()
        // attachBaseContext is protected, so reflection gives the application the Robolectric
        // context as its base.
        ReflectionHelpers.callInstanceMethod<Any>(
            ContextWrapper::class.java, application, "attachBaseContext",
            ClassParameter.from(Context::class.java, RuntimeEnvironment.getApplication()),
        )
        val registry = BindingRegistry()
        registry.register(
            ApplicationAssembly(application), ThemeColorsModule(), TextStyleModule(), FullScreenMediaFeatureModule(),
            object : BindingsModule {
                override fun registerBindings(registry: BindingRegistry) {
                    registry.bind(ImageService::class, BindingScope.SINGLETON, Unit) { Images() }
                    registry.bind(MetricsListener::class, BindingScope.SINGLETON, Unit) { EventTestSupport.Metrics(events) }
                    registry.bind(layoutcache.LayoutDataCache::class, BindingScope.SINGLETON, Unit) { layoutcache.LayoutDataCache() }
                }
                override fun onBindingsRegistered(resolver: BindingResolver) = Unit
            },
        )
        ServiceLocator.container = DefaultContainer(CompositeLogger(), registry, application)
    }

    /**
     * Resolves the feature with image name site_map and screen name "Site map".
     */
    private fun siteMap() = DIFeatureResolver().resolve(
        FeatureInfo(FullScreenMediaFeature.KEY, Json.parseToJsonElement("""{"name":"site_map","analytics":{"screenName":"Site map"}}""")),
    ) as FullScreenMediaFragment

    @Test
    fun theMediaShowsEachStateOfItsImageAndTheScreenViewIsTracked() {
        val screen = siteMap()
        val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        activity.supportFragmentManager.beginTransaction().add(android.R.id.content, screen).commitNow()
        // Idling the main looper runs posted work, so the flow's first state reaches the view.
        shadowOf(Looper.getMainLooper()).idle()

        assertEquals(listOf("site_map"), asked)
        val image = screen.viewBinding.imageView
        // While loading, the view shows the Loading state's drawable, and its tag carries the
        // image name.
        assertEquals(Color.LTGRAY, (image.drawable as ColorDrawable).color)
        assertEquals("site_map", image.tag)

        val loaded = ColorDrawable(Color.BLUE)
        // A Success state replaces the drawable with the very instance emitted.
        states.value = ImageState.Success(loaded)
        shadowOf(Looper.getMainLooper()).idle()
        assertSame(loaded, image.drawable)
        // Exactly one screen_view has been tracked, with full_screen_media as the screen class.
        assertEquals(listOf("screen_view" to mapOf("screen_name" to "Site map", "screen_class" to "full_screen_media")), events)
    }

    @Test
    fun pushedOverAnotherScreenItsFloatingBackButtonShowsAndGoesBack() {
        val screen = siteMap()
        val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        // A plain fragment is added first, so the viewer is pushed on top of it with a back stack
        // entry.
        activity.supportFragmentManager.beginTransaction().add(android.R.id.content, Fragment()).commitNow()
        // commit is used because commitNow cannot add to the back stack; the looper idle below
        // runs the transaction.
        activity.supportFragmentManager.beginTransaction().replace(android.R.id.content, screen).addToBackStack(null).commit()
        shadowOf(Looper.getMainLooper()).idle()

        val back = screen.viewBinding.navigateBackArrowButton
        assertEquals(View.VISIBLE, back.visibility)
        assertEquals("Back", back.binding.button.contentDescription)
        assertEquals(View.GONE, screen.viewBinding.navigateCrossCloseButton.visibility)
        // The click pops the back stack, and once the looper runs, the viewer is no longer added.
        back.binding.button.performClick()
        shadowOf(Looper.getMainLooper()).idle()
        assertFalse(screen.isAdded)
    }
}
