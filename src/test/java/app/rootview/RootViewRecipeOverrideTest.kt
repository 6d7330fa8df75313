/*
 * Checks that a root view bundled in the app's assets is the one the root layout configuration
 * holds. The test adds a rootView.json naming a sample feature, builds a container with the
 * content bindings and the root layout module, waits for the first content and then reads the
 * feature key.
 */
package app.rootview

import android.app.Application
import app.assembly.RootLayoutModule
import app.assembly.RootViewConfigurationHolder
import app.content.BundledAssets
import app.content.ContentTestSupport
import app.content.di.ContentBindingsModule
import app.files.ContentSource
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withTimeout
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/** The root view an app build bundles in its assets (the folder "rootView") takes the place of the content's. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class, sdk = [35])
class RootViewRecipeOverrideTest {
    @Test
    fun theBundledRootViewIsTheOneTheAppOpensWith() = runBlocking {
        // Added before the container exists, ahead of the first content load.
        BundledAssets.add(mapOf("rootView/rootView.json" to """{"feature":{"key":{"name":"InterfaceKit.Sample","version":1},"params":{"text":"Bundled"}}}""".toByteArray()))
        val app = ContentTestSupport(ContentBindingsModule(), RootLayoutModule())
        // Waits at most 20 seconds for a non-null content; the holder is read only after that.
        withTimeout(20_000) { app.get(ContentSource::class).contentFlow().filterNotNull().first() }

        // The !! fails the test if no configuration was published.
        val feature = app.get(RootViewConfigurationHolder::class).configuration!!.feature
        assertEquals("InterfaceKit.Sample", feature.key.name)
    }
}
