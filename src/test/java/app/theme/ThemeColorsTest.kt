/*
 * Checks how colour paths resolve against a theme configuration in day and night modes, and how a
 * Color is serialized. setUp registers the theme colours module, decodes the configuration with
 * the container's Json and sets it on the colour repository. resolve then goes through
 * ColorResolver with the global container. Robolectric's notnight and night qualifiers pick the
 * mode per test.
 */
package app.theme

import android.app.Application
import android.content.Context
import android.content.ContextWrapper
import app.di.assembly.ApplicationAssembly
import app.di.binding.BindingParams
import app.di.container.DefaultContainer
import app.di.locator.ServiceLocator
import app.di.registry.BindingRegistry
import app.log.CompositeLogger
import app.ui4.ColorResolver
import app.util.unwrap
import com.allevan.app.KibaApplication
import com.allevan.interfacekit.color.Color
import com.allevan.interfacekit.color.ColorsConfiguration
import com.allevan.interfacekit.color.DefaultColors
import com.allevan.interfacekit.color.repository.ColorRepository
import kotlinx.serialization.json.Json
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import org.robolectric.util.ReflectionHelpers
import org.robolectric.util.ReflectionHelpers.ClassParameter

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class, sdk = [35])
class ThemeColorsTest {
    /**
     * default carries only status bar styles. override gives tabBar a background for both modes
     * and a title for day only. Colours are written as #RRGGBB or #RRGGBBAA, with alpha last.
     */
    private val configuration = """
        {"defaultTheme":{
          "default":{"statusBar":{"light":"dark","dark":"light"}},
          "override":{"tabBar":{"background":{"light":"#112233","dark":"#44556680"},"title":{"light":"#ABCDEF"}}}}}
    """

    @Before
    fun setUp() {
        val application = KibaApplication()
        ReflectionHelpers.callInstanceMethod<Any>(
            ContextWrapper::class.java, application, "attachBaseContext",
            ClassParameter.from(Context::class.java, RuntimeEnvironment.getApplication()),
        )
        val registry = BindingRegistry()
        registry.register(ApplicationAssembly(application), ThemeColorsModule())
        ServiceLocator.container = DefaultContainer(CompositeLogger(), registry, application)
        // Decoded with the Json the container provides, so the configuration is read with whatever
        // settings that instance has.
        val json = unwrap(ServiceLocator.container.resolve(Json::class, Unit, BindingParams())) as Json
        (unwrap(ServiceLocator.container.resolve(ColorRepository::class, Unit, BindingParams())) as ColorRepository)
            .configuration = json.decodeFromString(ColorsConfiguration.serializer(), configuration)
    }

    private fun resolve(vararg path: String, default: Color) =
        ColorResolver.resolveColor(ServiceLocator.container, arrayListOf(*path), default)

    /**
     * The day value ends in 1 and the night value in 2, so a result shows which side of the
     * default was used.
     */
    private val fallback = Color(0xFF000001.toInt(), 0xFF000002.toInt())

    @Test
    @Config(qualifiers = "notnight")
    fun dayColoursComeFromTheOverridesElseFromTheDefault() {
        // #112233 has no alpha digits and is read as opaque, 0xFF112233.
        assertEquals(0xFF112233.toInt(), resolve("tabBar", "background", default = fallback))
        assertEquals(0xFFABCDEF.toInt(), resolve("tabBar", "title", default = fallback))
        // icon has no override and there is no default entry for it, so the day value of the
        // default argument comes back.
        assertEquals(0xFF000001.toInt(), resolve("tabBar", "icon", default = fallback))
        // A whole path the configuration lacks also falls back to the default argument.
        assertEquals(0xFF000001.toInt(), resolve("topBar", "background", default = fallback))
        val repository = unwrap(ServiceLocator.container.resolve(ColorRepository::class, Unit, BindingParams())) as ColorRepository
        // The default's statusBar entry "dark" under light is read as the day style DARK.
        assertEquals(DefaultColors.StatusBar.Style.DARK, repository.defaults.value!!.statusBar!!.dayStyle)
    }

    @Test
    @Config(qualifiers = "night")
    fun nightColoursFallBackToTheDayValue() {
        // The trailing byte of #44556680 becomes alpha: 0x80, followed by 445566.
        assertEquals(0x80445566.toInt(), resolve("tabBar", "background", default = fallback))
        // title has no night value, so night falls back to the day value.
        assertEquals(0xFFABCDEF.toInt(), resolve("tabBar", "title", default = fallback))
        // A path missing at night gives the default argument's night value.
        assertEquals(0xFF000002.toInt(), resolve("tabBar", "icon", default = fallback))
        // The default argument has no night colour, so its day value is used.
        assertEquals(0xFF000001.toInt(), resolve("x", default = Color(0xFF000001.toInt(), null)))
    }

    @Test
    fun colorsWriteAlphaLastAndReadBack() {
        val json = Json.encodeToString(Color.serializer(), Color(0x80112233.toInt(), null))
        // Alpha 0x80 is written after 112233, and the null dark value is left out of the output.
        assertEquals("""{"light":"#11223380"}""", json)
        assertEquals(Color(0x80112233.toInt(), null), Json.decodeFromString(Color.serializer(), json))
    }
}
