package app.norritia

import android.os.Looper
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.Fragment
import app.assembly.RootLayoutState
import app.di.binding.BindingParams
import app.di.locator.ServiceLocator
import app.util.unwrap
import com.allevan.app.MainActivity
import com.allevan.interfacekit.navigation.feature.info.FeatureInfo
import com.allevan.interfacekit.navigation.route.Route
import com.allevan.interfacekit.navigation.route.RouteNavigator
import kotlinx.serialization.json.Json
import kotlinx.serialization.json.JsonObject
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.fail
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import projectswitching.ProjectSwitchingFeature

@RunWith(RobolectricTestRunner::class)
class ProjectSwitchingDialogTest {
    private fun idleUntil(condition: () -> Boolean) {
        repeat(1000) {
            shadowOf(Looper.getMainLooper()).idle()
            if (condition()) return
            Thread.sleep(20)
        }
        fail("Timed out")
    }

    private fun fragments(fragment: Fragment): List<Fragment> =
        listOf(fragment) + fragment.childFragmentManager.fragments.flatMap(::fragments)

    @Test
    fun aProjectWhoseOtaListCannotBeReachedShowsTheErrorAndOkClosesTheDialog() {
        val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        idleUntil { RootLayoutState.instance.currentHost.value != null }
        val navigator = unwrap(ServiceLocator.container.resolve(RouteNavigator::class, Unit, BindingParams())) as RouteNavigator
        val params = Json.parseToJsonElement(
            """{"project":{"name":"Other","content":{"project":"other","otaApiUrl":"http://127.0.0.1:9/ota/other"}},
               "analytics":{"screenName":"Project Switching"}}""",
        ) as JsonObject
        navigator.navigate(Route.Present(FeatureInfo(ProjectSwitchingFeature.key, params)), null)

        idleUntil { activity.supportFragmentManager.fragments.flatMap(::fragments).any { it is ProjectSwitchingFragment } }
        val dialog = activity.supportFragmentManager.fragments.flatMap(::fragments).first { it is ProjectSwitchingFragment } as ProjectSwitchingFragment
        assertEquals("Switching to the project…", dialog.requireView().findViewById<TextView>(com.allevan.app.R.id.text)!!.text.toString())

        idleUntil { ShadowDialog.getLatestDialog() is AlertDialog }
        val alert = ShadowDialog.getLatestDialog() as AlertDialog
        assertEquals("An error occurred", alert.findViewById<TextView>(androidx.appcompat.R.id.alertTitle)!!.text.toString())
        alert.getButton(AlertDialog.BUTTON_POSITIVE).performClick()
        idleUntil { activity.supportFragmentManager.fragments.flatMap(::fragments).none { it is ProjectSwitchingFragment } }
        assertFalse(activity.isFinishing)
    }
}
