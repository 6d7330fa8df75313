/*
 * Checks that a project's remote-state storage persists through SharedPreferences. Each test opens
 * fresh RemoteStateStorage views over the same preferences file, so a value read back through a
 * new view must have been written to storage and not just held in memory. setUp attaches the app's
 * Application subclass to the Robolectric context and installs a container with local-storage
 * bindings before it builds the storage container.
 */
package app.remotestate

import android.app.Application
import android.content.Context
import android.content.ContextWrapper
import app.common.InstallationIdStore
import app.common.SettingsEntry
import app.common.StorageContainer
import app.di.assembly.ApplicationAssembly
import app.di.container.DefaultContainer
import app.di.locator.ServiceLocator
import app.di.registry.BindingRegistry
import app.log.CompositeLogger
import com.allevan.app.KibaApplication
import com.allevan.core.recipe.CoreConfiguration
import com.allevan.core.remotestate.RemoteStateEntry
import kotlinx.serialization.json.JsonPrimitive
import localstorage.LocalStorageModule
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import org.robolectric.util.ReflectionHelpers
import org.robolectric.util.ReflectionHelpers.ClassParameter

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class, sdk = [35])
class RemoteStateStorageTest {
    private lateinit var container: StorageContainer

    @Before
    fun setUp() {
        // attachBaseContext is protected, so it is called by reflection; without a base context
        // the new application's getSharedPreferences would fail.
        val application = KibaApplication()
        ReflectionHelpers.callInstanceMethod<Any>(
            ContextWrapper::class.java,
            application,
            "attachBaseContext",
            ClassParameter.from(Context::class.java, RuntimeEnvironment.getApplication()),
        )
        val registry = BindingRegistry()
        registry.register(ApplicationAssembly(application), LocalStorageModule())
        // The global service locator gets a container over these bindings before any storage is
        // created.
        ServiceLocator.container = DefaultContainer(CompositeLogger(), registry, application)
        // Every storage view in a test reads and writes this one preferences file.
        container = StorageContainer(application.getSharedPreferences("localStorage", Context.MODE_PRIVATE))
    }

    /** A fresh view of one project's remote-state storage, as after a restart. */
    private fun storage(project: String) = RemoteStateStorage(SettingsEntry(project, InstallationIdStore(container)))

    @Test
    fun queuedEntriesWaitInStorageOnlyOnceFlushed() {
        // add only puts the entry in the queue's memory, so a second queue over a fresh view still
        // starts empty.
        val queue = RemoteStateQueue(storage("festival").messages)
        queue.add(RemoteStateEntry("favorites", JsonPrimitive("1,2"), RemoteStateEntry.Scope.PROJECT, false))
        assertEquals(emptyList<RemoteStateEntry>(), RemoteStateQueue(storage("festival").messages).toList())

        // After flush, a fresh view reads the entry back with its key, value and scope intact.
        queue.flush()
        val again = RemoteStateQueue(storage("festival").messages).single()
        assertEquals("favorites", again.key)
        assertEquals(JsonPrimitive("1,2"), again.value)
        assertEquals(RemoteStateEntry.Scope.PROJECT, again.scope)
        // Another project's queue is its own.
        assertEquals(0, RemoteStateQueue(storage("other").messages).size)
    }

    @Test
    fun configurationAndCustomStateReadBack() {
        // The configuration is null until it is set, and the limit of 10 reads back through a new
        // view.
        assertNull(storage("festival").configuration.get())
        storage("festival").configuration.set(CoreConfiguration.RemoteState("http://127.0.0.1/remote-state/festival", 10))
        assertEquals(10, storage("festival").configuration.get().limit)

        val custom = storage("festival").custom.get()
        // The custom state is edited in place (theme under the empty key) and written back; the
        // JSON shows the nesting of key inside key.
        custom.states.getOrPut("") { LinkedHashMap() }["theme"] = JsonPrimitive("dark")
        storage("festival").custom.set(custom)
        assertEquals("{\"\":{\"theme\":\"dark\"}}", storage("festival").custom.get().toJsonObject().toString())
    }
}
