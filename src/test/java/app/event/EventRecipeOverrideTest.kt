/*
 * Checks that the event configuration and database an app bundles under event in its assets take
 * precedence over the content's. The test waits up to 20 seconds for the content source's first
 * non-null content, then reads the configuration holder and the database scope.
 */
package app.event

import android.app.Application
import app.content.BundledAssets
import app.content.ContentTestSupport
import app.content.di.ContentBindingsModule
import app.files.ContentSource
import com.allevan.event.dao.EventDatabase
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withTimeout
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import java.io.File

/** The event an app build bundles in its assets (the folder "event") takes the place of the content's. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class, sdk = [35])
class EventRecipeOverrideTest {
    @Test
    fun theBundledEventConfigurationAndDatabaseAreApplied() = runBlocking {
        // The configuration holds a single 60-minute reminder, the value checked below.
        BundledAssets.add(
            mapOf(
                "event/event.json" to """{"reminders":{"featureId":"Event.Reminders","timeIntervals":[{"minutes":60,"title":"event.reminders.60"}]}}""".toByteArray(),
                "event/event-database" to BundledAssets.shippedContentFile("event-database"),
            ),
        )
        val app = ContentTestSupport(ContentBindingsModule())
        withTimeout(20_000) { app.get(ContentSource::class).contentFlow().filterNotNull().first() }

        // The !! fails the test if no configuration was set.
        val configuration = app.get(EventConfigurationHolder::class).configuration.value!!
        assertEquals(listOf(60), configuration.reminders!!.timeIntervals!!.map { it.minutes })
        // The bundled database is expected to be copied into custom-overrides/event under the
        // cache directory.
        val bundled = File(RuntimeEnvironment.getApplication().cacheDir, "custom-overrides/event/event-database")
        assertEquals(bundled, EventDatabase.scope.value)
    }
}
