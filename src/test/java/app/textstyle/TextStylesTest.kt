/*
 * Tests how a top bar node's path is looked up in the text style repository's JSON, how fallbacks
 * apply when a leaf is absent or names no preset, and how a resolved style is applied to a
 * TextView. setUp builds a fresh global container with the text style module and a no-assets
 * module. It then writes the styles straight into the resolved repository, which the
 * TopBarTextStyle built over TextStyles reads when resolving.
 */
package app.textstyle

import android.app.Application
import android.content.Context
import android.content.ContextWrapper
import android.graphics.Typeface
import android.widget.TextView
import app.di.assembly.ApplicationAssembly
import app.di.binding.BindingParams
import app.di.container.DefaultContainer
import app.di.locator.ServiceLocator
import app.di.registry.BindingRegistry
import app.log.CompositeLogger
import app.util.unwrap
import com.allevan.app.KibaApplication
import com.allevan.interfacekit.textstyle.subsystem.ResolvedTextStyle
import com.allevan.interfacekit.textstyle.subsystem.ResolvedTextStyle.TextStyleType
import com.allevan.interfacekit.textstyle.subsystem.TextStyleRepository
import com.allevan.interfacekit.textstyle.subsystem.TextStyles
import com.allevan.interfacekit.textstyle.subsystem.TopBarTextStyle
import kotlinx.serialization.json.Json
import kotlinx.serialization.json.JsonObject
import org.junit.Assert.assertEquals
import org.junit.Assert.assertSame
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
class TextStylesTest {
    /**
     * Gives the top bar's title node, whose path is default/topBar/title followed by the variant.
     */
    private val topBar = TopBarTextStyle(TextStyles)

    @Before
    fun setUp() {
        val application = KibaApplication()
        ReflectionHelpers.callInstanceMethod<Any>(
            ContextWrapper::class.java, application, "attachBaseContext",
            ClassParameter.from(Context::class.java, RuntimeEnvironment.getApplication()),
        )
        val registry = BindingRegistry()
        // NoAssetsModule binds an empty assets manager, since these tests set styles directly
        // instead of applying content.
        registry.register(ApplicationAssembly(application), TextStyleModule(), NoAssetsModule())
        ServiceLocator.container = DefaultContainer(CompositeLogger(), registry, application)
        (unwrap(ServiceLocator.container.resolve(TextStyleRepository::class, Unit, BindingParams())) as TextStyleRepository)
            .styles = Json.decodeFromString(
            JsonObject.serializer(),
            """{"default":{"topBar":{"title":{"normal":"titleM","bold":"unknown"}}}}""",
        )
    }

    @Test
    fun theContentsStyleAtTheNodesPathWins() {
        assertEquals(listOf("default", "topBar", "title", "normal"), topBar.titleStyle.buildPath("normal"))
        assertEquals(TextStyleType.titleM.style, topBar.titleStyle.resolve("normal", TextStyleType.titleS))
    }

    @Test
    fun aStyleTheContentDoesNotGiveFallsBackToTheFirstFallbackThenThePreset() {
        val fallback = ResolvedTextStyle(Typeface.MONOSPACE, 13f)
        // When the leaf is missing, the explicit fallback argument is returned ahead of the later
        // preset style.
        assertEquals(fallback, topBar.titleStyle.resolve("large", TextStyleType.titleS, fallback, TextStyleType.bodyS.style))
        // With no explicit fallback, the preset passed in is used.
        assertEquals(TextStyleType.titleS.style, topBar.titleStyle.resolve("large", TextStyleType.titleS))
        // a leaf that names no preset gives no style
        assertEquals(TextStyleType.captionS.style, topBar.titleStyle.resolve("bold", TextStyleType.captionS))
        // A null variant resolves to the preset passed in.
        assertEquals(TextStyleType.bodyL.style, topBar.resolve(null, TextStyleType.bodyL))
    }

    @Test
    fun anAppliedStyleSetsTheTypefaceAndTheSizeInDp() {
        val textView = TextView(RuntimeEnvironment.getApplication())
        TextStyleApplier.apply(textView, topBar.titleStyle.resolve("normal", TextStyleType.bodyS))
        // The applied style is titleM's, whose typeface is the platform's default bold.
        assertSame(Typeface.DEFAULT_BOLD, textView.typeface)
        val density = textView.resources.displayMetrics.density
        // The size is applied in dp, so 20 dp becomes 20 times the density in pixels, e.g. 40 px
        // at density 2.
        assertEquals(20f * density, textView.textSize, 0.01f)
    }
}
