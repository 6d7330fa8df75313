/*
 * Drives the project switching view model against a stub server. Choosing a project downloads that
 * project's content from its own OTA address and applies it, while a project the server offers
 * nothing for reports an error and leaves the shipped project in place. Each test builds the
 * container and waits for the shipped content before the view model is made. The checks then read
 * the source and the remote state back through the service locator that the support installed.
 */
package app.content

import app.content.di.ContentBindingsModule
import app.files.ContentSource
import projectswitching.ProjectSwitchingViewModel
import app.ui3.ViewModelFactory
import com.allevan.interfacekit.multiproject.ProjectSwitchingLayoutData
import config.RemoteStateRepository
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withTimeout
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.rules.TemporaryFolder
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import server.StubServer
import android.os.Looper
import java.io.File
import java.util.Properties

@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class ProjectSwitchingTest {
    @get:Rule
    val folder = TemporaryFolder()

    private val server by lazy { StubServer(folder.root.toPath(), Properties()).start(0) }

    @After
    fun stop() = server.close()

    /**
     * The OTA address ends in the project's tag, so each tag reads its own offer on the server.
     */
    private fun project(tag: String) = ProjectSwitchingLayoutData.Project(
        name = tag,
        content = ProjectSwitchingLayoutData.Project.Content(tag, server.baseUrl() + "ota/$tag"),
    )

    private fun viewModel(): ProjectSwitchingViewModel {
        val support = ContentTestSupport(ContentBindingsModule())
        runBlocking { withTimeout(20_000) { support.get(ContentSource::class).contentFlow().filterNotNull().first() } }
        return ViewModelFactory().create(ProjectSwitchingViewModel::class.java)
    }

    /**
     * Idles the main looper between polls so that values posted to the main thread arrive; it
     * returns the first non-null value or fails after 20 seconds.
     */
    private fun <T> waitFor(value: () -> T?): T = runBlocking {
        withTimeout(20_000) {
            var current = value()
            while (current == null) {
                shadowOf(Looper.getMainLooper()).idle()
                Thread.sleep(20)
                current = value()
            }
            current
        }
    }

    @Test
    fun theChosenProjectIsDownloadedFromItsOtaUrlAndApplied() {
        // Version 1 of project other is offered with a core config that sets its own time zone,
        // and the test reads that zone back to tell that this config was published.
        val content = File(folder.root, "content/other-1").apply { mkdirs() }
        File(folder.root, "content/other-1.json").writeText("""{"project":"other","version":1,"schema":1}""")
        File(content, "config.json").writeText(
            """{"version":1,"schema":1,"recipes":[{"key":{"name":"core"},"enabled":true}],"timeZone":"Asia/Tokyo"}""",
        )
        val viewModel = viewModel()

        viewModel.loadProject(project("other"))

        // The checks below run only after the view model has sent its dismiss event.
        waitFor { viewModel.dismissEvent.value }
        val source = ServiceLocatorSource.get()
        assertEquals("other", source.currentProject())
        assertEquals("Asia/Tokyo", ServiceLocatorSource.repository().state.value?.timeZone)
    }

    @Test
    fun aProjectWithoutContentGivesAnError() {
        val viewModel = viewModel()

        viewModel.loadProject(project("missing"))

        val error = waitFor { viewModel.error.value }
        assertTrue(error.message!!.contains("offers no content of missing"))
        // After the failed switch the shipped project is still current.
        assertEquals("kiba", ServiceLocatorSource.get().currentProject())
    }

    /**
     * Resolves from whichever container the service locator holds, which is the one that the
     * latest ContentTestSupport installed.
     */
    private object ServiceLocatorSource {
        fun get(): ContentSource = resolve(ContentSource::class.java)

        fun repository(): RemoteStateRepository = resolve(RemoteStateRepository::class.java)

        private fun <T : Any> resolve(type: Class<T>): T = app.util.unwrap(
            app.di.locator.ServiceLocator.container.resolve(type.kotlin, Unit, app.di.binding.BindingParams()),
        ) as T
    }
}
