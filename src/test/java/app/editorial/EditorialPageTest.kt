/*
 * Checks that an editorial page feature opens the content file for the current locale, and that a
 * page whose file the content lacks is refused. setUp builds a KibaApplication on the Robolectric
 * context. It registers that application, the editorial page module and a French localization in a
 * BindingRegistry, then installs the resulting container in ServiceLocator. It then writes a
 * two-file archive into a temporary folder and runs the recipe's build and execute steps into a
 * content folder, so both tests resolve pages against applied content.
 */
package app.editorial

import android.app.Application
import android.content.Context
import android.content.ContextWrapper
import android.webkit.WebView
import androidx.fragment.app.FragmentActivity
import app.di.assembly.ApplicationAssembly
import app.di.assembly.BindingsModule
import app.di.binding.BindingParams
import app.di.container.DefaultContainer
import app.di.locator.ServiceLocator
import app.di.registry.BindingRegistry
import app.di.registry.BindingScope
import app.di.resolver.BindingResolver
import app.log.CompositeLogger
import app.storage2.EditorialPageService
import app.util.unwrap
import com.allevan.app.KibaApplication
import com.allevan.interfacekit.navigation.feature.DIFeatureResolver
import com.allevan.interfacekit.navigation.feature.info.FeatureInfo
import kotlinx.coroutines.runBlocking
import kotlinx.serialization.json.Json
import kotlinx.serialization.json.JsonElement
import localization.LocalizationService
import org.junit.Assert.assertEquals
import org.junit.Assert.fail
import org.junit.Before
import org.junit.Rule
import org.junit.Test
import org.junit.rules.TemporaryFolder
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.util.ReflectionHelpers
import org.robolectric.util.ReflectionHelpers.ClassParameter
import pages.EditorialPageLayout
import recipe.Recipe
import java.io.File

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class, sdk = [35])
class EditorialPageTest {
    /**
     * JUnit creates this folder before each test and deletes it afterwards, so the archive and
     * content written in setUp never outlive one test.
     */
    @get:Rule
    val folder = TemporaryFolder()

    /** The French content: the welcome page has its own file, the map page has none. */
    private class French : LocalizationService {
        // A new map is built on each call, and a key missing from it yields null rather than an
        // exception.
        override fun localize(key: String) = mapOf("welcome.html" to "welcome_fr.html")[key]
    }

    /**
     * The folder the recipe executes into; setUp assigns it and the first test builds its expected
     * file URL from it.
     */
    private lateinit var content: File

    @Before
    fun setUp() {
        // The application is created directly, so it has no base context until the reflective call
        // below attaches one.
        val application = KibaApplication()
        // attachBaseContext is protected on ContextWrapper, so it is called by reflection;
        // afterwards, Context calls on the application delegate to the Robolectric application.
        ReflectionHelpers.callInstanceMethod<Any>(
            ContextWrapper::class.java, application, "attachBaseContext",
            ClassParameter.from(Context::class.java, RuntimeEnvironment.getApplication()),
        )
        val registry = BindingRegistry()
        // The anonymous module binds LocalizationService as a singleton whose factory always
        // returns French, so every page looks its file name up in the French map.
        registry.register(
            ApplicationAssembly(application), EditorialPageModule(),
            object : BindingsModule {
                override fun registerBindings(registry: BindingRegistry) {
                    registry.bind(LocalizationService::class, BindingScope.SINGLETON, Unit) { French() }
                }
                // This test module has nothing to do once all bindings are registered.
                override fun onBindingsRegistered(resolver: BindingResolver) = Unit
            },
        )
        // Replacing the global container here means each test resolves from this registry, not
        // from whatever an earlier test left in ServiceLocator.
        ServiceLocator.container = DefaultContainer(CompositeLogger(), registry, application)

        // The content as the content manager applies it: built from the archive, then executed.
        val archive = folder.newFolder("archive")
        // The HTML files sit under editorialPages in the archive, and the expected URL shows they
        // land under the same path in content.
        File(archive, "editorialPages").mkdirs()
        File(archive, "editorialPages/welcome.html").writeText("<p>Welcome</p>")
        File(archive, "editorialPages/welcome_fr.html").writeText("<p>Bienvenue</p>")
        content = folder.newFolder("content")
        // The recipe is looked up by type and the name "recipe"; unwrap and the cast turn the
        // resolver's answer into the service.
        val recipe = unwrap(ServiceLocator.container.resolve(EditorialPageService::class, "recipe", BindingParams())) as EditorialPageService
        // build and execute are suspend calls; runBlocking waits for both, and execute only starts
        // once build has filled the content folder.
        runBlocking {
            recipe.build(archive, content)
            recipe.execute(content)
        }
    }

    /**
     * Builds the FeatureInfo a navigation would pass: the editorial key and JSON params with the
     * file name and analytics screen. The name is spliced in unescaped, so it must not contain a
     * quote.
     */
    private fun page(fileName: String) = FeatureInfo(
        EditorialPageFeature.FEATURE_KEY,
        Json.parseToJsonElement("""{"fileName": "$fileName", "analytics": {"screenName": "About"}}""") as JsonElement,
    )

    @Test
    fun aPageOpensTheContentFileOfTheLocale() {
        // With French localization, welcome.html maps to welcome_fr.html, so the URL points at the
        // French copy while the redirection hash keeps the unlocalized name.
        val layout = DIFeatureResolver().resolve(page("welcome.html")) as EditorialPageLayout
        val url = "file://" + File(content, "editorialPages/welcome_fr.html").path
        assertEquals(url, layout.data.url)
        assertEquals("welcome.html", layout.data.redirectionHash.identifier)

        // Attaching the layout to an activity makes it create its view; commitNow runs the
        // transaction synchronously, so the view exists for the next assertion.
        val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        activity.supportFragmentManager.beginTransaction().add(android.R.id.content, layout).commitNow()
        // The WebView shadow records the last URL passed to it, which must equal the URL in the
        // layout's data.
        assertEquals(url, shadowOf(layout.view as WebView).lastLoadedUrl)
    }

    @Test
    fun aPageTheContentHasNoFileForIsRefused() {
        // map.html is neither in the French map nor in the archive, so resolving it must throw
        // Recipe.InvalidParams; reaching fail means it did not.
        try {
            DIFeatureResolver().resolve(page("map.html"))
            fail("A page without a file opened")
        } catch (e: Recipe.InvalidParams) {
            // The exception carries the params it refused; toString on the JSON primitive keeps
            // its quotes, which trim strips before comparing.
            assertEquals("map.html", (e.params as kotlinx.serialization.json.JsonObject)["fileName"].toString().trim('"'))
        }
    }
}
