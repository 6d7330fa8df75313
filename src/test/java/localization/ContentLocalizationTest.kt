/*
 * Checks which language the content's localization service uses. For each test, a fresh support
 * container with content and translation bindings waits for the first non-null content and then
 * resolves the service. One test runs with French qualifiers; the other switches to German, which
 * the content lacks, before building.
 */
package localization

import app.content.ContentTestSupport
import app.content.di.ContentBindingsModule
import app.files.ContentSource
import app.module.translation.TranslationBindings
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withTimeout
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config

/** The shipped content has English (its default) and French strings. */
@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class ContentLocalizationTest {
    private fun localization(): LocalizationService2 {
        val support = ContentTestSupport(ContentBindingsModule(), TranslationBindings())
        // The service is resolved only once the content source has emitted; withTimeout fails the
        // test after 20 seconds.
        runBlocking { withTimeout(20_000) { support.get(ContentSource::class).contentFlow().filterNotNull().first() } }
        return support.get(LocalizationService2::class)
    }

    @Test
    @Config(qualifiers = "fr-rFR")
    fun theDevicesLanguageIsUsed() {
        val localization = localization()
        assertEquals("Annuler", localization.localize("common.cancel"))
        // An unknown key gives null, not the key itself.
        assertNull(localization.localize("no.such.key"))
    }

    @Test
    fun aLanguageTheContentLacksFallsBackToTheDefaultLocale() {
        RuntimeEnvironment.setQualifiers("de-rDE")
        assertEquals("Cancel", localization().localize("common.cancel"))
    }
}
