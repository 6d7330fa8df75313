/*
 * Tests the local storage layer over the SharedPreferences file named localStorage. Section is a
 * storage namespace under a parent and has four typed properties, each built from a reader
 * factory, a writer factory, a default and an initializer that returns the default unchanged.
 * setUp installs a container with the application assembly and the local storage module, then
 * resolves the root storage. newRoot builds another root directly on the same preferences, so
 * reads through it show what was persisted rather than what one object holds.
 */
package localstorage

import android.app.Application
import android.content.Context
import android.content.ContextWrapper
import android.content.SharedPreferences
import app.common.InstallationIdStore
import app.common.ProjectUrlResolver
import app.common.LocalStorageReader
import app.common.LocalStorageWriter
import app.common.StorageContainer
import app.common.StorageKey
import app.di.assembly.ApplicationAssembly
import app.di.binding.BindingParams
import app.di.container.DefaultContainer
import app.di.locator.ServiceLocator
import app.di.registry.BindingRegistry
import app.di.registry.BindingScope
import app.localstorage.DecodingFieldReader
import app.localstorage.EncodingFieldWriter
import app.localstorage.OptionalTokenReader
import app.localstorage.TokenWriter
import app.log.CompositeLogger
import app.modules2.StoredValueReader
import app.modules2.StoredValueWriter
import app.util.unwrap
import com.allevan.app.KibaApplication
import com.allevan.core.content.initialcontent.RunConfiguration
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import org.robolectric.util.ReflectionHelpers
import org.robolectric.util.ReflectionHelpers.ClassParameter
import java.util.concurrent.CountDownLatch
import java.util.concurrent.TimeUnit
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

/**
 * The casts only tell the compiler that the readers and writers are function values of the
 * property's type.
 */
@Suppress("UNCHECKED_CAST")
private class Section(name: String, parent: LocalStorage) : LocalStorage(name, parent) {
    /**
     * Each delegate receives the key and container through its two factories and falls back to its
     * default when nothing is stored.
     */
    val enabled by LocalStorageProperty<Boolean>(
        { key, container -> DecodingFieldReader(container, key) as Function0<Boolean> },
        { key, container -> EncodingFieldWriter(container, key) as Function1<Boolean, Unit> },
        false,
        { _, _, initial -> initial },
    )
    val token by LocalStorageProperty<String?>(
        { key, container -> OptionalTokenReader(container, key) as Function0<String?> },
        { key, container -> TokenWriter(container, key) as Function1<String?, Unit> },
        null,
        { _, _, initial -> initial },
    )
    val ids by LocalStorageProperty<Set<String>>(
        { key, container -> StoredValueReader(container, key) as Function0<Set<String>> },
        { key, container -> StoredValueWriter(container, key) as Function1<Set<String>, Unit> },
        emptySet(),
        { _, _, initial -> initial },
    )
    val user by LocalStorageProperty<Map<String, String>>(
        { key, container -> LocalStorageReader(container, key) as Function0<Map<String, String>> },
        { key, container -> LocalStorageWriter(container, key) as Function1<Map<String, String>, Unit> },
        emptyMap(),
        { _, _, initial -> initial },
    )
}

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class, sdk = [35])
class LocalStorageTest {
    private lateinit var preferences: SharedPreferences
    private lateinit var root: LocalStorage

    @Before
    fun setUp() {
        val application = KibaApplication()
        ReflectionHelpers.callInstanceMethod<Any>(
            ContextWrapper::class.java,
            application,
            "attachBaseContext",
            ClassParameter.from(Context::class.java, RuntimeEnvironment.getApplication()),
        )
        val registry = BindingRegistry()
        registry.register(ApplicationAssembly(application), LocalStorageModule())
        // The storage service is the one of the run configuration's project.
        registry.bind(RunConfiguration::class, BindingScope.SINGLETON, Unit) {
            RunConfiguration(RunConfiguration.Content(secret = "", schema = 1, version = 1, project = "kiba"))
        }
        ServiceLocator.container = DefaultContainer(CompositeLogger(), registry, application)
        root = unwrap(ServiceLocator.container.resolve(LocalStorage::class, Unit, BindingParams())) as LocalStorage
        // The same preferences file the storage writes to, read directly to check the raw stored
        // forms.
        preferences = application.getSharedPreferences("localStorage", Context.MODE_PRIVATE)
    }

    private fun newRoot() = InstallationIdStore(StorageContainer(preferences))

    @Test
    fun typedValuesReadBackAlsoThroughNewStores() {
        val section = Section("settings", root)
        section.enabled.set(true)
        section.token.set("abc")
        section.ids.set(setOf("1", "2"))
        section.user.set(mapOf("email" to "a@b.c"))

        val again = Section("settings", newRoot())
        assertEquals(true, again.enabled.get())
        assertEquals("abc", again.token.get())
        assertEquals(setOf("1", "2"), again.ids.get())
        assertEquals(mapOf("email" to "a@b.c"), again.user.get())
        // The raw key is the section name, @, then the property name, and the token is stored as a
        // quoted JSON string.
        assertEquals("\"abc\"", preferences.getString("settings@token", null))
    }

    @Test
    fun namespacesAreKeptApart() {
        Section("one", root).token.set("first")
        Section("two", root).token.set("second")
        // A section named . nested under one; its token must read back separately from one's own
        // token.
        Section(".", Section("one", root)).token.set("nested")

        assertEquals("first", Section("one", newRoot()).token.get())
        assertEquals("second", Section("two", newRoot()).token.get())
        assertEquals("nested", Section(".", Section("one", newRoot())).token.get())
        // A section that was never written reads as null.
        assertNull(Section("three", newRoot()).token.get())
    }

    @Test
    fun missingValuesGiveTheDefault() {
        val section = Section("empty", root)
        assertFalse(section.enabled.get())
        assertNull(section.token.get())
        assertEquals(emptySet<String>(), section.ids.get())
        assertEquals(emptyMap<String, String>(), section.user.get())
    }

    @Test
    fun removedValueReadsAsMissing() {
        Section("session", root).token.set("abc")
        // Setting null through a second root removes the value, so a third root finds nothing.
        Section("session", newRoot()).token.set(null)
        assertNull(Section("session", newRoot()).token.get())
    }

    @Test
    fun installationIdIsStableAcrossReadsAndStores() {
        // The root is cast to ProjectUrlResolver to reach its storage reader.
        val id = (root as ProjectUrlResolver).storageReader.installationId.get()
        assertEquals(id, (root as ProjectUrlResolver).storageReader.installationId.get())
        assertEquals(id, newRoot().installationId.get())
        // The id is stored under installationId as a quoted JSON string.
        assertEquals("\"$id\"", preferences.getString("installationId", null))
    }

    @Test
    fun aFlowCollectedWhereNothingHoldsItStillHearsWrites() {
        val container = StorageContainer(preferences)
        val key = StorageKey("watched")
        val heard = CountDownLatch(1)
        // Collected on a scope that nothing keeps, as the automations' flows are
        CoroutineScope(Dispatchers.IO).launch { container.changes(key).collect { heard.countDown() } }
        // The sleep lets collection start before garbage collection is forced; the forced
        // collections check that the subscription survives without a strong reference from the
        // test.
        Thread.sleep(300)
        repeat(3) {
            System.gc()
            Thread.sleep(100)
        }
        container.put(key, "written")
        // Waits up to five seconds for a single change.
        assertTrue(heard.await(5, TimeUnit.SECONDS))
    }
}
