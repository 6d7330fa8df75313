/*
 * Checks that text styles bundled as an app asset are used instead of the content's. A bundled
 * JSON is registered, the content subsystem is started through ContentTestSupport, and the test
 * waits for the first non-null content. It then resolves one path the bundle names and one it does
 * not.
 */
package app.textstyle

import android.app.Application
import app.content.BundledAssets
import app.content.ContentTestSupport
import app.content.di.ContentBindingsModule
import app.files.ContentSource
import com.allevan.interfacekit.textstyle.subsystem.ResolvedTextStyle
import com.allevan.interfacekit.textstyle.subsystem.TextStyleRepository
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withTimeout
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/** The text styles an app build bundles in its assets (textStyles/textStyles.json) take the place of the content's. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class, sdk = [35])
class BundledTextStylesTest {
    @Test
    fun theBundledTextStylesAreTheOnesResolved() = runBlocking {
        // The bundle names only the top bar title's normal style, as titleXL. It is added before
        // the support object is built.
        BundledAssets.add(mapOf("textStyles/textStyles.json" to """{"default":{"topBar":{"title":{"normal":"titleXL"}}}}""".toByteArray()))
        val app = ContentTestSupport(ContentBindingsModule(), TextStyleModule())
        // Waits up to 20 seconds for the first non-null content, so the repository has been filled
        // before it is queried; a timeout fails the test.
        withTimeout(20_000) { app.get(ContentSource::class).contentFlow().filterNotNull().first() }

        val styles = app.get(TextStyleRepository::class)
        val fallback = ResolvedTextStyle.TextStyleType.bodyS
        // Paths run from theme to leaf. The bundled leaf "titleXL" resolves to that preset's
        // style, not to the fallback.
        assertEquals(ResolvedTextStyle.TextStyleType.titleXL.style, styles.resolveStyle(listOf("default", "topBar", "title", "normal"), fallback, emptyArray()))
        // The content's filter option style is not read.
        assertEquals(fallback.style, styles.resolveStyle(listOf("default", "filterOption", "item", "name"), fallback, emptyArray()))
    }
}
