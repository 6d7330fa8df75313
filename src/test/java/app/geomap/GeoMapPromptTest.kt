package app.geomap

import android.Manifest
import android.content.Intent
import android.content.pm.ActivityInfo
import android.content.pm.ResolveInfo
import android.net.Uri
import android.provider.Settings
import androidx.appcompat.app.AlertDialog
import app.assembly.RootLayoutState
import app.common.ProjectUrlResolver
import app.di.binding.BindingParams
import app.di.locator.ServiceLocator
import app.modules2.AskedPermissionsStore
import app.util.unwrap
import com.google.android.gms.location.LocationStandIn
import localstorage.LocalStorageProperty
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog

/**
 * The geo map's my-location button with the location permission refused for good, in a JVM of its
 * own: after the other geo map tests in one JVM, its prompt once never showed.
 */
@RunWith(RobolectricTestRunner::class)
class GeoMapPromptTest {
    @After
    fun reset() {
        RootLayoutState.state.value = null
        LocationStandIn.reset()
    }

    @Test
    fun aPermissionRefusedBeforeIsAskedForOnTheSettingsScreenAfterAPrompt() {
        // Asked before, and the system no longer explains why: the permission is refused for good.
        val storage = (unwrap(ServiceLocator.container.resolve(ProjectUrlResolver::class, Unit, BindingParams())) as ProjectUrlResolver).storageReader
        val store = AskedPermissionsStore(storage)
        @Suppress("UNCHECKED_CAST")
        (store.store.getValue(store, AskedPermissionsStore.delegatedProperties[0]) as LocalStorageProperty<Set<String>>)
            .set(setOf(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION))
        val app = RuntimeEnvironment.getApplication()
        val details = Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, Uri.parse("package:" + app.packageName))
        shadowOf(app.packageManager).addResolveInfoForIntent(details, ResolveInfo().apply {
            activityInfo = ActivityInfo().apply { packageName = "com.android.settings"; name = "AppDetails" }
        })
        onMap(params(feature("main-stage", 2.294, 48.856, detailRoute("main-stage")))) { map ->
            map.binding.myLocationButton.performClick()
            idle()
            // The asked permissions are read off the main thread before the prompt shows.
            repeat(75) { if (ShadowDialog.getLatestDialog() == null) idle() }
            val prompt = ShadowDialog.getLatestDialog()
            assertTrue(prompt.isShowing)
            val shown = texts(prompt.window!!.decorView)
            assertTrue("Location is off" in shown)
            assertTrue(shown.toString(), "Settings" in shown && "Cancel" in shown)
            (prompt as AlertDialog).getButton(AlertDialog.BUTTON_POSITIVE).performClick()
            idle()
            val settings = shadowOf(map.requireActivity()).nextStartedActivity
            assertEquals(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, settings.action)
            assertEquals("package:" + map.requireContext().packageName, settings.dataString)
        }
    }
}
