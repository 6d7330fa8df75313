/*
 * Checks ProjectUrlResolver, which fills {key} placeholders in a URL with JSON values stored for a
 * project, URL-encoding them. setUp builds a container of the application assembly, local storage
 * and a run configuration for project "kiba", then resolves the resolver from it. The store helper
 * writes raw JSON under the project's config key, the same place resolveUrl reads from. Required
 * placeholders without a usable string or number value throw IllegalArgumentException, while
 * optional ones become empty; forProject gives a resolver whose values are kept apart from the
 * default project's.
 */
package app.common

import android.app.Application
import android.content.Context
import android.content.ContextWrapper
import app.di.assembly.ApplicationAssembly
import app.di.binding.BindingParams
import app.di.container.DefaultContainer
import app.di.locator.ServiceLocator
import app.di.registry.BindingRegistry
import app.di.registry.BindingScope
import app.log.CompositeLogger
import app.util.unwrap
import com.allevan.app.KibaApplication
import com.allevan.core.content.initialcontent.RunConfiguration
import localstorage.LocalStorageModule
import org.junit.Assert.assertEquals
import org.junit.Assert.assertThrows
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
class ProjectUrlResolverTest {
    private lateinit var resolver: ProjectUrlResolver

    @Before
    fun setUp() {
        val application = KibaApplication()
        ReflectionHelpers.callInstanceMethod<Any>(
            ContextWrapper::class.java, application, "attachBaseContext",
            ClassParameter.from(Context::class.java, RuntimeEnvironment.getApplication()),
        )
        val registry = BindingRegistry()
        registry.register(ApplicationAssembly(application), LocalStorageModule())
        // The run configuration's project "kiba" is the resolver's default project.
        registry.bind(RunConfiguration::class, BindingScope.SINGLETON, Unit) {
            RunConfiguration(RunConfiguration.Content(secret = "", schema = 1, version = 1, project = "kiba"))
        }
        ServiceLocator.container = DefaultContainer(CompositeLogger(), registry, application)
        resolver = unwrap(ServiceLocator.container.resolve(ProjectUrlResolver::class, Unit, BindingParams())) as ProjectUrlResolver
    }

    /**
     * Writes the JSON text straight into the resolver's container under projectConfig.keyFor, so
     * each resolver stores under its own project's keys.
     */
    private fun ProjectUrlResolver.store(key: String, json: String) = container.put(projectConfig.keyFor(key), json)

    @Test
    fun placeholdersTakeTheProjectsStoredValuesUrlEncoded() {
        // A JSON string with surrounding spaces; the expected URL trims them and encodes ' ' as
        // '+', '&' as %26 and '@' as %40.
        resolver.store("user/email", "\" a b&c@x.org \"")
        resolver.store("cfg", """{"host":"h 1","nested":{"a":1}}""")
        resolver.store("visits", "3")
        // The number 3 is written as is, a field of an object is picked by {cfg['host']}, and both
        // the missing optional token and the optional object-valued field become empty.
        assertEquals(
            "https://x.org/a+b%26c%40x.org?h=h+1&v=3&t=&n=",
            resolver.resolveUrl("https://x.org/{user/email}?h={cfg['host']}&v={visits}&t={token?}&n={cfg['nested']?}"),
        )
        // A URL with no placeholders comes back unchanged.
        assertEquals("https://x.org/plain", resolver.resolveUrl("https://x.org/plain"))
    }

    @Test
    fun aRequiredPlaceholderWithoutAUsableValueFails() {
        resolver.store("blank", "\"  \"")
        resolver.store("cfg", """{"nested":{"a":1}}""")
        // In turn: a key never stored, a string of only spaces, a field whose value is an object,
        // and a field absent from its object.
        for (url in listOf("https://x.org/{token}", "https://x.org/{blank}", "https://x.org/{cfg['nested']}", "https://x.org/{cfg['host']}")) {
            assertThrows(url, IllegalArgumentException::class.java) { resolver.resolveUrl(url) }
        }
    }

    @Test
    fun eachProjectReadsItsOwnValues() {
        // The second resolver shares the same storage, so the two tokens below differ only through
        // each project's own keys.
        val other = resolver.forProject("other")
        resolver.store("token", "\"kiba-token\"")
        other.store("token", "\"other-token\"")
        assertEquals("https://x.org/kiba-token", resolver.resolveUrl("https://x.org/{token}"))
        assertEquals("https://x.org/other-token", other.resolveUrl("https://x.org/{token}"))
        resolver.store("only", "1")
        // A value stored only for "kiba" is missing for "other": empty when optional, an error
        // when required.
        assertEquals("https://x.org/", other.resolveUrl("https://x.org/{only?}"))
        assertThrows(IllegalArgumentException::class.java) { other.resolveUrl("https://x.org/{only}") }
    }
}
