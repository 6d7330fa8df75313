/*
 * Checks when queued remote-state entries reach the server. The remote-state repository is pointed
 * at the stub server with a queue limit of two, entries are saved through RemoteStateStore one at
 * a time, and the server is polled for the keys it has received. Entries must go out once a third
 * is queued, at once for an immediate entry, and on pause. The test then checks the request's
 * authorization value and waits for the local queue to drain.
 */
package app.remotestate

import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LifecycleRegistry
import app.common.ProjectUrlResolver
import app.common.messagesStorage
import app.content.ContentTestSupport
import app.content.di.ContentBindingsModule
import app.files.ContentSource
import com.allevan.app.MainAppAssembly
import com.allevan.core.recipe.CoreConfiguration
import com.allevan.core.remotestate.RemoteStateEntry
import config.RemoteStateRepository
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withTimeout
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.JsonPrimitive
import localstorage.LocalStorageModule
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Rule
import org.junit.Test
import org.junit.rules.TemporaryFolder
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import server.StubServer
import java.util.Base64
import java.util.Properties
import javax.crypto.Mac
import javax.crypto.spec.SecretKeySpec

@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class RemoteStateDispatchTest {
    @get:Rule
    val folder = TemporaryFolder()

    /**
     * Lazy, so the server starts on first use inside the test, after the folder rule has created
     * its root; a plain initializer would run before the rule applies.
     */
    private val server by lazy { StubServer(folder.root.toPath(), Properties()).start(0) }

    @After
    fun stop() = server.close()

    /**
     * Built on the first use of store. It waits up to 20 seconds for the content source to publish
     * a content, then replaces the repository state so the saves that follow are sent to the
     * test's endpoint.
     */
    private val support by lazy {
        ContentTestSupport(ContentBindingsModule(), LocalStorageModule(), RemoteStateModule(), MainAppAssembly()).also {
            runBlocking { withTimeout(20_000) { it.get(ContentSource::class).contentFlow().filterNotNull().first() } }
            // The project's remote state goes to this test's server; more than two queued entries are sent.
            it.get(RemoteStateRepository::class).state.value =
                CoreConfiguration(remoteState = CoreConfiguration.RemoteState(server.baseUrl() + "remote-state/kiba/device", 2))
        }
    }

    private val store by lazy { support.get(RemoteStateStore::class) }

    private fun save(key: String, value: Int, immediate: Boolean = false) {
        store.saveRemoteState(RemoteStateEntry(key, JsonPrimitive(value), RemoteStateEntry.Scope.PROJECT, immediate), null)
        // Each save runs in the background; the next one waits until it is queued.
        Thread.sleep(300)
    }

    /**
     * Polls every 50 ms until the server's state for the device path holds all the given keys,
     * fails with a timeout after 10 seconds, and otherwise returns that state.
     */
    private fun dispatched(vararg keys: String): JsonObject = runBlocking {
        withTimeout(10_000) {
            while (server.remoteState("kiba/device")?.keys?.containsAll(keys.toList()) != true) delay(50)
        }
        server.remoteState("kiba/device")
    }

    @Test
    fun entriesAreDispatchedWhenImmediateWhenTheQueuePassesItsLimitAndOnPause() {
        save("first", 1)
        save("second", 2)
        // Two entries stay queued: the limit is two
        assertNull(server.remoteState("kiba/device"))

        save("third", 3)
        // Saving the third entry passes the limit of two; all three keys reach the server, and
        // third maps to 3.
        assertEquals(JsonPrimitive(3), dispatched("first", "second", "third")["third"])

        save("now", 4, immediate = true)
        assertEquals(JsonPrimitive(4), dispatched("now")["now"])

        save("later", 5)
        // onPause is called directly with a bare owner whose registry is never moved; the poll
        // that follows shows that the one queued entry is sent.
        store.onPause(object : LifecycleOwner {
            override val lifecycle = LifecycleRegistry(this)
        })
        assertEquals(JsonPrimitive(5), dispatched("later")["later"])

        // Signed with the remote-state secret over the project and the installation id
        val installationId = support.get(ProjectUrlResolver::class).storageReader.installationId.get()
        // The expected value is recomputed here: HMAC-SHA256 over the project name followed by the
        // installation id, Base64-encoded, with the id and a colon in front.
        val mac = Mac.getInstance("HmacSHA256").apply { init(SecretKeySpec("kiba-remote-state-key".toByteArray(), "HmacSHA256")) }
        val signature = Base64.getEncoder().encodeToString(mac.doFinal("kiba$installationId".toByteArray()))
        assertEquals("$installationId:$signature", server.remoteStateAuthorization("kiba/device"))
        // What was sent is no longer queued, once the server's answer has come back
        val queue = messagesStorage(support.get(ProjectUrlResolver::class).storageReader).remoteStateEntries
        // The project's stored queue is polled until it is null or empty, and must then be exactly
        // the empty list.
        runBlocking { withTimeout(10_000) { while (!queue.get().isNullOrEmpty()) delay(50) } }
        assertEquals(emptyList<RemoteStateEntry>(), queue.get())
    }
}
