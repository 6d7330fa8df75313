/*
 * Tests the OTA manager against a stub server that serves files from a temporary folder. A test
 * writes the offer as a descriptor JSON plus a folder of content files. It then starts the content
 * stack, waits for the shipped content, and builds the manager from the container's store, source,
 * run configuration and logger, with a draft manager that never has a passcode. One test checks
 * that a newer version is downloaded, applied and has its config published. The other checks that
 * assets named in assets.json are fetched and assets it does not name are deleted.
 */
package app.content

import app.assets.AssetsManager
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
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.rules.TemporaryFolder
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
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

    /**
     * Lazy, because the temporary folder only exists once the rule has run; its root is the folder
     * that offer writes into.
     */
    private val server by lazy { StubServer(folder.root.toPath(), Properties()).start(0) }

    @After
    fun stop() = server.close()

    /**
     * A draft manager that never holds a passcode: observePasscode emits nothing, getPasscode is
     * null and setPasscode keeps nothing.
     */
    private object NoPasscode : DraftContentManager {
        override fun observePasscode(): Flow<String> = emptyFlow()
        override fun getPasscode(): String? = null
        override fun reset() = Unit
        override suspend fun setPasscode(passcode: String): Any = Unit
    }

    /**
     * Binds NoPasscode as the singleton draft manager, the same object that is handed to the OTA
     * manager.
     */
    private class DraftModule : BindingsModule {
        override fun registerBindings(registry: BindingRegistry) =
            registry.bind(DraftContentManager::class, BindingScope.SINGLETON, Unit) { NoPasscode }

        override fun onBindingsRegistered(resolver: BindingResolver) = Unit
    }

    /**
     * Writes a descriptor for the version into content/ and each file into a folder named after
     * that descriptor, creating parent folders for nested names; for example version 2 with
     * config.json gives one descriptor and one config under its folder.
     */
    private fun offer(version: Int, vararg files: Pair<String, String>) {
        val content = File(folder.root, "content").apply { mkdirs() }
        File(content, "kiba-$version.json").writeText("""{"project":"kiba","version":$version,"schema":1,"secret":"kiba"}""")
        for ((name, text) in files) File(content, "kiba-$version/$name").apply { parentFile.mkdirs() }.writeText(text)
    }

    private fun otaManager(support: ContentTestSupport) = ConcreteOTAManager(
        support.get(OtaStore::class),
        support.get(ContentSource::class),
        NoPasscode,
        support.get(RunConfiguration::class).content,
        server.baseUrl() + "ota/kiba",
        support.get(GeofenceLogger::class),
    )

    /**
     * Returns only after the shipped content of version 1 is applied, so every update starts from
     * that version.
     */
    private fun started(): ContentTestSupport = ContentTestSupport(ContentBindingsModule(), DraftModule()).also {
        runBlocking { withTimeout(20_000) { it.get(ContentSource::class).contentFlow().filterNotNull().first() } }
    }

    @Test
    fun aNewerContentOfferedByTheServerIsDownloadedAndApplied() = runBlocking {
        offer(2, "config.json" to """{"version":2,"schema":1,"recipes":[{"key":{"name":"core"},"enabled":true}],"timeZone":"Europe/Paris"}""")
        val support = started()
        val source = support.get(ContentSource::class)
        val manager = otaManager(support)

        // update returns the content it applied, and version 2 is newer than the shipped version
        // 1.
        assertEquals(2, manager.update()?.version)
        assertEquals(2, source.currentContent()?.version)
        assertEquals("Europe/Paris", support.get(RemoteStateRepository::class).state.value?.timeZone)
        // Nothing newer is offered now
        assertNull(manager.update())
    }

    @Test
    fun theAssetsItNamesAreDownloadedAndTheOthersCleaned() = runBlocking {
        File(folder.root, "files").mkdirs()
        File(folder.root, "files/logo.svg").writeText("<svg/>")
        // The asset's URL points back at the stub server's files folder, so the download reads the
        // logo written just above.
        val assets = """{"assets":[{"fileName":"logo.svg","url":"${server.baseUrl()}files/logo.svg"}],""" +
            """"imagePlaceholderName":"logo.svg","failedImageName":"logo.svg","project":"kiba"}"""
        offer(
            2,
            "config.json" to """{"version":2,"schema":1,"recipes":[{"key":{"name":"assets"},"enabled":true}]}""",
            "assets.json" to assets,
        )
        val support = started()
        // An asset that the new content does not name, placed in the project's assets folder
        // before the update.
        val stale = File(RuntimeEnvironment.getApplication().filesDir, "content/kiba/assets/old.svg")
        stale.apply { parentFile.mkdirs() }.writeText("<svg/>")

        otaManager(support).update()

        val manager = support.get(AssetsManager::class)
        val logo = manager.findAsset("logo.svg")!!
        // openAsset can return null or a partial file while the download is running, so the loop
        // compares the whole text.
        val text = suspend { manager.openAsset(logo)?.use { it.readBytes().decodeToString() } }
        // The download runs in the background: the file is listed once it is being written
        withTimeout(10_000) { while (text() != "<svg/>") Thread.sleep(50) }
        assertTrue(logo in manager.availableAssets())
        // The update deleted the asset that assets.json does not name.
        assertFalse(stale.exists())
    }
}
