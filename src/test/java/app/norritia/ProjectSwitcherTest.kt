/*
 * Starts the main activity and opens the project switcher through the route navigator with two
 * projects, then drives it through its views. idleUntil polls the main looper until a condition
 * holds, and fragments walks the nested fragment tree to find the switcher and the switching
 * dialog. The test checks the header and rows and that the first row starts selected. Continue on
 * that row switches nothing. Selecting the other row and continuing shows the switching screen and
 * then an error alert, and dismissing the alert removes the switching screen.
 */
package app.norritia

import android.os.Looper
import android.view.ViewGroup
import android.widget.RadioButton
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView
import app.assembly.RootLayoutState
import app.di.binding.BindingParams
import app.di.locator.ServiceLocator
import app.util.unwrap
import com.allevan.app.MainActivity
import com.allevan.app.R
import com.allevan.interfacekit.navigation.feature.info.FeatureInfo
import com.allevan.interfacekit.navigation.route.Route
import com.allevan.interfacekit.navigation.route.RouteNavigator
import kotlinx.serialization.json.Json
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Assert.fail
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import projectswitching.ProjectSwitcherFeature

@RunWith(RobolectricTestRunner::class)
class ProjectSwitcherTest {
    /**
     * It tries up to 1000 times, running the main looper and then sleeping 20 ms, about 20 s of
     * real time at most, before it fails with "Timed out".
     */
    private fun idleUntil(condition: () -> Boolean) {
        repeat(1000) {
            shadowOf(Looper.getMainLooper()).idle()
            if (condition()) return
            Thread.sleep(20)
        }
        fail("Timed out")
    }

    /**
     * Depth-first: each fragment comes before its child fragments, at any depth.
     */
    private fun fragments(fragment: Fragment): List<Fragment> =
        listOf(fragment) + fragment.childFragmentManager.fragments.flatMap(::fragments)

    @Test
    fun continueSwitchesToTheSelectedProjectAndAnOtaListThatCannotBeReachedShowsTheError() {
        // A new root layout is published for this activity
        RootLayoutState.state.value = null
        // use closes the controller when the block returns, even if an assertion throws.
        Robolectric.buildActivity(MainActivity::class.java).setup().use { controller -> switchProjects(controller.get()) }
        // The screen's compositions are disposed of with it
        shadowOf(Looper.getMainLooper()).idle()
    }

    private fun switchProjects(activity: MainActivity) {
        // The navigator is used only once the root layout's host fragment belongs to this
        // activity.
        idleUntil { (RootLayoutState.instance.currentHost.value as? Fragment)?.activity === activity }
        val all = { activity.supportFragmentManager.fragments.flatMap(::fragments) }
        // Two projects; the test expects the error path when switching to the second one's
        // content.
        val params = Json.parseToJsonElement(
            """{"projects":[
                 {"name":"Kiba Festival","date":{"start":"2026-07-14","end":"2026-07-15"},"content":{"project":"kiba","otaApiUrl":"http://127.0.0.1:9/ota/kiba"}},
                 {"name":"Other","content":{"project":"other","otaApiUrl":"http://127.0.0.1:9/ota/other"}}],
               "analytics":{"screenName":"Project Switcher"}}""",
        )
        (unwrap(ServiceLocator.container.resolve(RouteNavigator::class, Unit, BindingParams())) as RouteNavigator)
            .navigate(Route.Present(FeatureInfo(ProjectSwitcherFeature.key, params)), null)

        idleUntil { all().any { it is NorriTiaFragment && it.view != null } }
        val switcher = all().first { it is NorriTiaFragment }.requireView()
        val list = switcher.findViewById<RecyclerView>(R.id.list)!!
        // Three children are expected: the "Choose your event" header row, then one row per
        // project.
        idleUntil { list.childCount == 3 }
        assertEquals("Choose your event", ((list.getChildAt(0) as ViewGroup).getChildAt(0) as TextView).text.toString())
        // A row's first child holds the name text, and its second child is the radio button.
        fun name(row: Int) = ((((list.getChildAt(row) as ViewGroup).getChildAt(0)) as ViewGroup).getChildAt(0) as TextView).text.toString()
        fun checked(row: Int) = ((list.getChildAt(row) as ViewGroup).getChildAt(1) as RadioButton).isChecked
        assertEquals(listOf("Kiba Festival", "Other"), listOf(name(1), name(2)))
        assertEquals(listOf(true, false), listOf(checked(1), checked(2)))

        // Continue with the project already shown switches nothing; with another one selected it does.
        switcher.findViewById<TextView>(R.id.continueButton)!!.performClick()
        shadowOf(Looper.getMainLooper()).idle()
        // No switching fragment appears when the selected project is the one already shown.
        assertTrue(all().none { it is ProjectSwitchingFragment })
        list.getChildAt(2).performClick()
        // The wait ends only once the selection has moved, so a single project is checked.
        idleUntil { checked(2) && !checked(1) }
        switcher.findViewById<TextView>(R.id.continueButton)!!.performClick()

        idleUntil { all().any { it is ProjectSwitchingFragment && it.view != null } }
        val dialog = all().first { it is ProjectSwitchingFragment }
        assertEquals("Switching to the project…", dialog.requireView().findViewById<TextView>(R.id.text)!!.text.toString())
        // After the switching text, the failed switch is expected to end in an AlertDialog titled
        // "An error occurred".
        idleUntil { ShadowDialog.getLatestDialog() is AlertDialog }
        val alert = ShadowDialog.getLatestDialog() as AlertDialog
        assertEquals("An error occurred", alert.findViewById<TextView>(androidx.appcompat.R.id.alertTitle)!!.text.toString())
        // The positive button dismisses the alert, and the switching fragment is then expected to
        // go away.
        alert.getButton(AlertDialog.BUTTON_POSITIVE).performClick()
        idleUntil { all().none { it is ProjectSwitchingFragment } }
    }
}
