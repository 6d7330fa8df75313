/*
 * Starts the content stack with its default module and checks that the shipped content of version
 * 1 is applied, that its core recipe published the OTA address, and that the content history is
 * written to disk.
 */
package app.content

import app.files.ContentSource
import config.RemoteStateRepository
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

@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class InitialContentTest {
    @Test
    fun startAppliesTheShippedContent() = runBlocking {
        val support = ContentTestSupport()
        val content = withTimeout(20_000) { support.get(ContentSource::class).contentFlow().filterNotNull().first() }

        assertEquals("kiba", content.project)
        assertEquals(1, content.version)
        // The core recipe published the shipped config.json
        assertEquals("http://127.0.0.1:8089/ota/kiba", support.get(RemoteStateRepository::class).state.value?.ota?.url)
        val history = File(RuntimeEnvironment.getApplication().filesDir, "content/history.json")
        // The history is saved in the background once the content is applied
        withTimeout(5_000) {
            // Polls every 50 ms until the history file holds both an applied state and the current
            // project, so a file that is only partly written keeps the loop going.
            while (!history.exists() || history.readText().let { "State.Applied" !in it || "\"currentProject\":\"kiba\"" !in it }) Thread.sleep(50)
        }
    }
}
