package app.content

import app.content.di.ContentBindingsModule
import app.di.assembly.BindingsModule
import app.di.registry.BindingRegistry
import app.di.registry.BindingScope
import app.di.resolver.BindingResolver
import app.draftcontent.DraftContentManager
import app.files.ContentSource
import com.allevan.core.content.initialcontent.RunConfiguration
import com.allevan.core.content.ota.ConcreteOTAManager
import config.RemoteStateRepository
import geofence.GeofenceLogger
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.emptyFlow
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withTimeout
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Rule
import org.junit.Test
import org.junit.rules.TemporaryFolder
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import ota.OtaStore
import server.StubServer
import java.io.File
import java.util.Properties

@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class OtaUpdateTest {
    @get:Rule
    val folder = TemporaryFolder()

    private val server by lazy { StubServer(folder.root.toPath(), Properties()).start(0) }

    @After
    fun stop() = server.close()

    private object NoPasscode : DraftContentManager {
        override fun observePasscode(): Flow<String> = emptyFlow()
        override fun getPasscode(): String? = null
        override fun reset() = Unit
        override suspend fun setPasscode(passcode: String): Any = Unit
    }

    private class DraftModule : BindingsModule {
        override fun registerBindings(registry: BindingRegistry) =
            registry.bind(DraftContentManager::class, BindingScope.SINGLETON, Unit) { NoPasscode }

        override fun onBindingsRegistered(resolver: BindingResolver) = Unit
    }

    @Test
    fun aNewerContentOfferedByTheServerIsDownloadedAndApplied() = runBlocking {
        val content = File(folder.root, "content").apply { mkdirs() }
        File(content, "kiba-2.json").writeText("""{"project":"kiba","version":2,"schema":1,"secret":"kiba"}""")
        File(content, "kiba-2").mkdirs()
        File(content, "kiba-2/config.json").writeText(
            """{"version":2,"schema":1,"recipes":[{"key":{"name":"core"},"enabled":true}],"timeZone":"Europe/Paris"}""",
        )
        val support = ContentTestSupport(ContentBindingsModule(), DraftModule())
        val source = support.get(ContentSource::class)
        withTimeout(20_000) { source.contentFlow().filterNotNull().first() }
        val manager = ConcreteOTAManager(
            support.get(OtaStore::class),
            source,
            NoPasscode,
            support.get(RunConfiguration::class).content,
            server.baseUrl() + "ota/kiba",
            support.get(GeofenceLogger::class),
        )

        assertEquals(2, manager.update()?.version)
        assertEquals(2, source.currentContent()?.version)
        assertEquals("Europe/Paris", support.get(RemoteStateRepository::class).state.value?.timeZone)
        // Nothing newer is offered now
        assertNull(manager.update())
    }
}
