/*
 * Starts the content, theme colour, text style, overlay, translation and image bindings, and waits
 * until the colour and text style repositories have loaded. It then composes ThemeProvider in an
 * activity and reads what it provides through CompositionLocals. Each local is cast to the type it
 * holds: a colour lookup by path with a fallback, a text style lookup by path and type, and the
 * image client. Values are captured in vars inside the composition and checked after the looper
 * has run it and the activity is torn down.
 */
package themeui

import app.imageservice.ImageClient
import app.imageservice.ImageServiceModule
import app.module.translation.TranslationBindings
import android.app.Application
import android.os.Looper
import app.content.ContentTestSupport
import app.content.di.ContentBindingsModule
import app.textstyle.TextStyleModule
import app.theme.ThemeColorsModule
import app.ui3.OverlayBindings
import androidx.activity.ComponentActivity
import androidx.compose.runtime.CompositionLocal
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.toArgb
import androidx.compose.ui.platform.ComposeView
import app.di.binding.BindingParams
import app.di.locator.ServiceLocator
import app.util.unwrap
import com.allevan.interfacekit.color.Colors
import com.allevan.interfacekit.color.repository.ColorRepository
import com.allevan.interfacekit.textstyle.subsystem.ResolvedTextStyle
import com.allevan.interfacekit.textstyle.subsystem.TextStyleRepository
import com.allevan.interfacekit.textstyle.subsystem.TextStyles
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import com.allevan.interfacekit.color.Color as ThemeColor

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class ThemeProviderTest {
    /**
     * Resolves T from the ServiceLocator container with no params and casts the unwrapped result.
     */
    private inline fun <reified T : Any> resolve(): T =
        unwrap(ServiceLocator.container.resolve(T::class, Unit, BindingParams())) as T

    @Test
    @Suppress("UNCHECKED_CAST")
    fun theShippedContentGivesTheThemeItsColoursAndTextStyles() {
        // The program's content, theme, translation, image and overlay bindings apply the shipped content (colors.json, textStyles.json).
        ContentTestSupport(ContentBindingsModule(), ThemeColorsModule(), TextStyleModule(), OverlayBindings(), TranslationBindings(), ImageServiceModule())
        val colors = resolve<ColorRepository>()
        val styles = resolve<TextStyleRepository>()
        val end = System.currentTimeMillis() + 20_000
        // Polls every 20 ms for up to 20 s until both repositories have loaded; the colour check
        // comes only after that.
        while ((colors.configuration == null || styles.styles == null) && System.currentTimeMillis() < end) Thread.sleep(20)
        assertEquals(0xFFFFF8F0.toInt(), Colors.main.backgroundColor())

        var tint: Color? = null
        var fallbackColor: Color? = null
        var title: ResolvedTextStyle? = null
        var body: ResolvedTextStyle? = null
        var filterOption: Float? = null
        var images: Any? = null
        val controller = Robolectric.buildActivity(ComponentActivity::class.java).setup()
        val activity = controller.get()
        val view = ComposeView(activity)
        activity.setContentView(view)
        view.setContent {
            resolve<ThemeProvider>().build {
                val color = (CompositionLocals.firstLocal as CompositionLocal<*>).current as (List<String>, () -> ThemeColor) -> Color
                // A path the theme defines yields the theme's colour; the fallback lambda is
                // expected to be used only when the path is missing.
                tint = color(listOf("filterOption", "item", "tint")) { ThemeColor(0xFF000001.toInt(), null) }
                fallbackColor = color(listOf("filterOption", "item", "background")) { ThemeColor(0xFF000001.toInt(), null) }
                val style = (CompositionLocals.secondLocal as CompositionLocal<*>).current
                    as (List<String>, ResolvedTextStyle.TextStyleType, List<ResolvedTextStyle>) -> ResolvedTextStyle
                // Two top bar styles that the shipped content defines with different font sizes.
                title = style(listOf("default", "topBar", "title", "normal"), ResolvedTextStyle.TextStyleType.bodyS, emptyList())
                body = style(listOf("default", "topBar", "subtitle"), ResolvedTextStyle.TextStyleType.bodyS, emptyList())
                images = (CompositionLocals.fourthLocal as CompositionLocal<*>).current
                // The TextStyles accessor needs the current composer, so it is also read inside
                // the composition.
                filterOption = TextStyles.filterOption.item.resolveComposeStyle("name", ResolvedTextStyle.TextStyleType.bodyXL, emptyArray(), androidx.compose.runtime.currentComposer).fontSize.value
            }
        }
        // Idling runs the composition, which fills the captured vars; the activity is then taken
        // down and idled again so its teardown finishes within this test.
        shadowOf(Looper.getMainLooper()).idle()
        controller.pause().stop().destroy()
        shadowOf(Looper.getMainLooper()).idle()

        assertEquals(0xFFB3261E.toInt(), tint!!.toArgb())
        // The background path is expected to find no colour, so the lambda's colour comes back.
        assertEquals(0xFF000001.toInt(), fallbackColor!!.toArgb())
        assertEquals(20f, title!!.fontSize)
        assertEquals(14f, body!!.fontSize)
        assertEquals(16f, filterOption)
        // The image local is expected to hold the ImageClient.
        assertTrue(images is ImageClient)
    }
}
