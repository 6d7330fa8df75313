/*
 * Writes a widget collection archive whose instance "you" holds one AccountProfile widget, then
 * has the widget collection recipe build it into a second folder and execute it. The collection
 * screen for "you" is then resolved and placed in a Robolectric activity. The registration
 * settings' state holds the answers the widget shows. The test sets that state twice and checks
 * that the visible rows follow it: first both answers, then only the name once the role is gone.
 */
package accountprofile

import android.app.Application
import android.os.Looper
import android.view.View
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

/** The account profile widget over the registered attendee's account. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class, sdk = [35])
class AccountProfileTest {
    @get:Rule
    val folder = TemporaryFolder()

    @Test
    fun theProfileShowsTheKeptAnswersItNamesAndFollowsTheirChanges() {
        val support = PelvaliaTestSupport()
        val archive = folder.newFolder("archive")
        // The single widget reads its answers through Pelvalia.AccountProvider and maps the labels
        // Name and Role to the answer keys name and role.
        File(archive, "widgetCollections.json").writeText(
            """{"instances":{"you":{"widgets":[
                {"key":{"name":"InterfaceKit.AccountProfile","version":1},"params":{"provider":{"key":{"name":"Pelvalia.AccountProvider","version":1}},
                 "infoToDisplay":[{"label":"Name","key":"name"},{"label":"Role","key":"role"}]}}
            ]}}}""",
        )
        val built = folder.newFolder("built")
        // The recipe first builds from the archive folder into the built folder, and only then
        // executes the built folder.
        val recipe = support.get(WidgetCollectionSource::class, "recipe")
        runBlocking {
            recipe.build(archive, built)
            recipe.execute(built)
        }
        val state = support.storage.projectConfig.registrationSettings().state()
        // Answers are keyed by the same names the widget's infoToDisplay uses, so "name" fills the
        // Name row.
        state.set(DispatchedPelvaliaState(mapOf("name" to "Ada", "role" to "press"), null, emptyList()))
        val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        val screen = DIFeatureResolver().resolve(
            FeatureInfo(CollectionResolver.featureKey, Json.parseToJsonElement("""{"identifier":"you","analytics":{"screenName":"You"}}""")),
        )
        // commitNow attaches the screen at once, so the widget's views exist before rows() looks
        // for them.
        activity.supportFragmentManager.beginTransaction().replace(android.R.id.content, screen).commitNow()
        // rows() idles the main looper, then measures and lays out the decor view at 1080 by 1920,
        // then idles again to flush work that layout posted. It then takes the one
        // AccountProfileWidgetLayout; single() throws if there are none or several.
        fun rows(): List<String> {
            shadowOf(Looper.getMainLooper()).idle()
            activity.window.decorView.let { it.measure(1080, 1920); it.layout(0, 0, 1080, 1920) }
            shadowOf(Looper.getMainLooper()).idle()
            val widget = allViews(activity.window.decorView).filterIsInstance<AccountProfileWidgetLayout>().single()
            return widget.rows.filter { (it.first.parent as View).visibility == View.VISIBLE }.map { "${it.first.text}: ${it.second.text}" }
        }
        // The widget fills in asynchronously, so the test polls until at least one row shows.
        support.await { rows().isNotEmpty() }
        assertEquals(listOf("Name: Ada", "Role: press"), rows())

        // Dropping the role answer should hide the Role row and leave the Name row.
        state.set(DispatchedPelvaliaState(mapOf("name" to "Ada"), null, emptyList()))
        support.await { rows().size == 1 }
        assertEquals(listOf("Name: Ada"), rows())
        activity.finish()
    }
}
