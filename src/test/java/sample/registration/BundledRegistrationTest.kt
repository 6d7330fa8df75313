/*
 * Adds a registration file to the bundled assets and starts the app from every generated module.
 * Once content has loaded, it waits for RegistrationConfigurationHolder to publish a configuration
 * whose url is the one in that file.
 */
package sample.registration

import android.app.Application
import app.content.BundledAssets
import app.content.ContentTestSupport
import app.files.ContentSource
import app.generated.GeneratedModules
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withTimeout
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import recipe.configuration

/**
 * The registration configuration an app build bundles in its assets (registration/registration.json)
 * is the one published for a content that names the registration recipe, whatever the content gives.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class, sdk = [35])
class BundledRegistrationTest {
    @Test
    fun theBundledRegistrationConfigurationIsPublished() = runBlocking {
        // Added before ContentTestSupport is created, so the bundled file is in place when the
        // modules start.
        BundledAssets.add(mapOf("registration/registration.json" to """{"url":"http://127.0.0.1:8089/registration/app"}""".toByteArray()))
        val app = ContentTestSupport(*GeneratedModules.assemblies.toTypedArray())
        // Waits up to 20 s for the first non-null content; the configuration is read only after
        // that.
        withTimeout(20_000) { app.get(ContentSource::class).contentFlow().filterNotNull().first() }

        // Non-null filtering skips any empty value published before the configuration is ready.
        val configuration = withTimeout(20_000) { app.get(RegistrationConfigurationHolder::class).configuration.filterNotNull().first() }
        assertEquals("http://127.0.0.1:8089/registration/app", configuration.url)
    }
}
