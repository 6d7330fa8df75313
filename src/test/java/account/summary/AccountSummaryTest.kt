/*
 * Exercises the whole path in Robolectric. It writes an archive holding one collection with a
 * single account summary widget, builds and executes it, and opens that collection's screen in an
 * activity. It then reads the widget's views. Before the registration state holds an attendee,
 * only the avatar icon shows. Once the state is set, the initials, full name and e-mail replace
 * it.
 */
package account.summary

import android.app.Application
import android.os.Looper
import androidx.fragment.app.FragmentActivity
import app.widgets4.WidgetCollectionSource
import com.allevan.event.EventScreens.allViews
import com.allevan.interfacekit.navigation.feature.DIFeatureResolver
import com.allevan.interfacekit.navigation.feature.info.FeatureInfo
import com.allevan.interfacekit.widgets.CollectionResolver
import com.allevan.pelvalia.PelvaliaTestSupport
import com.allevan.pelvalia.models.DispatchedPelvaliaState
import kotlinx.coroutines.runBlocking
import kotlinx.serialization.json.Json
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.rules.TemporaryFolder
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import settings.registrationSettings
import java.io.File

/** The account summary widget over the registered attendee's account. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class, sdk = [35])
class AccountSummaryTest {
    /**
     * A fresh folder for each test holds the archive and the built output, and is deleted
     * afterwards.
     */
    @get:Rule
    val folder = TemporaryFolder()

    @Test
    fun theSummaryShowsTheAccountIconWithoutAnAccountThenTheAccountsInitialsNameAndEmail() {
        val support = PelvaliaTestSupport()
        val archive = folder.newFolder("archive")
        // The instance name must match the identifier in the feature info below, so the screen
        // finds this collection.
        File(archive, "widgetCollections.json").writeText(
            """{"instances":{"you":{"widgets":[
                {"key":{"name":"InterfaceKit.AccountSummary","version":1},"params":{"provider":{"id":{"name":"Pelvalia.AccountProvider","version":1}}}}
            ]}}}""",
        )
        val built = folder.newFolder("built")
        val recipe = support.get(WidgetCollectionSource::class, "recipe")
        // build runs before execute, and both finish before the screen is opened.
        runBlocking {
            recipe.build(archive, built)
            recipe.execute(built)
        }
        // The state is fetched up front so the test can change it later and watch the widget
        // react.
        val state = support.storage.projectConfig.registrationSettings().state()
        val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        val screen = DIFeatureResolver().resolve(
            FeatureInfo(CollectionResolver.featureKey, Json.parseToJsonElement("""{"identifier":"you","analytics":{"screenName":"You"}}""")),
        )
        activity.supportFragmentManager.beginTransaction().replace(android.R.id.content, screen).commitNow()
        // Each read idles the main looper first, so posted work reaches the views. single() fails
        // unless exactly one summary widget is on screen.
        fun shown(): List<Any?> {
            shadowOf(Looper.getMainLooper()).idle()
            val widget = allViews(activity.window.decorView).filterIsInstance<AccountSummaryWidgetLayout>().single()
            val binding = widget.binding
            // Name and e-mail read as null while hidden, so stale text in a hidden view does not
            // count.
            return listOf(binding.avatar.drawable != null, binding.initials.text.toString(), binding.name.text.toString().takeIf { binding.name.isShown }, binding.email.text.toString().takeIf { binding.email.isShown })
        }
        // The screen updates asynchronously, so the test waits until the avatar drawable is set
        // before asserting.
        support.await { shown()[0] == true }
        assertEquals(listOf(true, "", null, null), shown())

        // Lower-case first and last names give the initials AL, and the name shows them joined by
        // a space as stored.
        state.set(DispatchedPelvaliaState(mapOf("firstName" to "ada", "lastName" to "lovelace", "email" to "ada@example.org"), null, emptyList()))
        support.await { shown()[0] == false }
        assertEquals(listOf(false, "AL", "ada lovelace", "ada@example.org"), shown())
        // Finishing the activity tears down the screen and its widget after the last assertion.
        activity.finish()
    }
}
