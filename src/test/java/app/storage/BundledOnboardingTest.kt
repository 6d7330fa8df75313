/*
 * Checks that an onboarding file bundled in the assets becomes the published onboarding
 * configuration. With one intro page added to the bundle, a container built from every generated
 * module assembly loads its first content. The onboarding holder's first non-null configuration
 * must then list exactly that page's id.
 */
package app.storage

import android.app.Application
import app.content.BundledAssets
import app.content.ContentTestSupport
import app.files.ContentSource
import app.generated.GeneratedModules
import com.allevan.interfacekit.onboarding.recipe.OnboardingConfigurationHolder
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withTimeout
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/** The onboarding an app build bundles in its assets (onboarding/onboarding.json) is the one a content that names the onboarding recipe shows. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class, sdk = [35])
class BundledOnboardingTest {
    @Test
    fun theBundledOnboardingIsPublished() = runBlocking {
        val page = """{"id":"welcome","key":{"name":"InterfaceKit.OnboardingPage.Intro","version":1},"params":{"title":"Welcome","text":"Hello"}}"""
        BundledAssets.add(mapOf("onboarding/onboarding.json" to """{"pages":[$page]}""".toByteArray()))
        // Spreads every generated assembly, so the whole app graph is built rather than a chosen
        // subset.
        val app = ContentTestSupport(*GeneratedModules.assemblies.toTypedArray())
        withTimeout(20_000) { app.get(ContentSource::class).contentFlow().filterNotNull().first() }

        // Has its own 20-second bound and takes the configuration flow's first non-null value.
        val configuration = withTimeout(20_000) { app.get(OnboardingConfigurationHolder::class).configuration.filterNotNull().first() }
        assertEquals(listOf("welcome"), configuration.pages.map { it.id })
    }
}
