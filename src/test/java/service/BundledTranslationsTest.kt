/*
 * Puts a localization description and an English strings file into the bundled assets, then starts
 * the content and translation bindings. After waiting for the content, it checks that
 * LocalizationService2 answers from the bundled strings.
 */
package service

import android.app.Application
import app.content.BundledAssets
import app.content.ContentTestSupport
import app.content.di.ContentBindingsModule
import app.files.ContentSource
import app.module.translation.TranslationBindings
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withTimeout
import localization.LocalizationService2
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/** The translations an app build bundles in its assets (the folder "localization") take the place of the content's. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class, sdk = [35])
class BundledTranslationsTest {
    @Test
    fun theBundledStringsAreTheOnesShown() = runBlocking {
        // The description names en as the default and only locale; its strings sit in
        // localization/localization/en.json.
        BundledAssets.add(
            mapOf(
                "localization/localization.json" to """{"defaultLocale":"en","locales":["en"]}""".toByteArray(),
                "localization/localization/en.json" to """{"common.cancel":"Dismiss"}""".toByteArray(),
            ),
        )
        val app = ContentTestSupport(ContentBindingsModule(), TranslationBindings())
        // Localization is read only after the first non-null content arrives, within 20 s.
        withTimeout(20_000) { app.get(ContentSource::class).contentFlow().filterNotNull().first() }

        val localization = app.get(LocalizationService2::class)
        // "common.cancel" gives the bundled value "Dismiss".
        assertEquals("Dismiss", localization.localize("common.cancel"))
        // The content's own strings are not read.
        assertNull(localization.localize("common.ok"))
    }
}
