/*
 * Drives the permission manager against Robolectric's permission shadows. setUp builds a real
 * KibaApplication, wires the app's assembly and generated modules into a new global container, and
 * resolves the manager. The manager is added as a lifecycle observer before the activity is
 * created. request starts a permission request in a main-thread coroutine and hands back a getter
 * for its first result. answer plays the system's reply. The tests cover denial, the rationale
 * step, granting, the settings-screen path for a refused permission, and reading the manifest's
 * permissions.
 */
package app.modules2

import android.Manifest
import android.app.Activity
import android.app.Application
import android.content.Context
import android.content.ContextWrapper
import android.content.Intent
import android.content.pm.ActivityInfo
import android.content.pm.PackageManager
import android.content.pm.ResolveInfo
import android.os.Looper
import android.provider.Settings
import androidx.fragment.app.FragmentActivity
import app.di.assembly.ApplicationAssembly
import app.di.binding.BindingParams
import app.di.container.DefaultContainer
import app.di.locator.ServiceLocator
import app.di.registry.BindingRegistry
import app.di.registry.BindingScope
import app.generated.GeneratedModules
import app.log.CompositeLogger
import app.permissions.PermissionManager
import app.permissions.PermissionReader
import app.util.unwrap
import com.allevan.app.KibaApplication
import com.allevan.core.content.initialcontent.RunConfiguration
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.cancel
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.launch
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.util.ReflectionHelpers
import org.robolectric.util.ReflectionHelpers.ClassParameter
import permissions.RationaleCallback
import permissions.SettingsPanelConfig

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class, sdk = [35])
class PermissionsTest {
    private lateinit var manager: PermissionManager
    private lateinit var activity: FragmentActivity
    /**
     * Dispatchers.Main runs on Robolectric's main looper, so idle() drives these coroutines.
     * SupervisorJob keeps one failing request from cancelling the others, and tearDown cancels
     * anything still waiting.
     */
    private val scope = CoroutineScope(SupervisorJob() + Dispatchers.Main)

    @Before
    fun setUp() {
        // attachBaseContext is protected, so it is called by reflection; the application then
        // delegates its Context calls to Robolectric's application.
        val application = KibaApplication()
        ReflectionHelpers.callInstanceMethod<Any>(
            ContextWrapper::class.java, application, "attachBaseContext",
            ClassParameter.from(Context::class.java, RuntimeEnvironment.getApplication()),
        )
        val registry = BindingRegistry()
        // The registry gets the app assembly and every generated module, and the new container
        // replaces the global one that resolve calls go through.
        registry.register(ApplicationAssembly(application), *GeneratedModules.assemblies.toTypedArray())
        registry.bind(RunConfiguration::class, BindingScope.SINGLETON, Unit) {
            RunConfiguration(RunConfiguration.Content(secret = "", schema = 1, version = 1, project = "kiba"))
        }
        ServiceLocator.container = DefaultContainer(CompositeLogger(), registry, application)
        // The manager is registered without a name, so Unit is passed.
        manager = unwrap(ServiceLocator.container.resolve(PermissionManager::class, Unit, BindingParams())) as PermissionManager
        val controller = Robolectric.buildActivity(FragmentActivity::class.java)
        // As the main activity does: the manager registers the settings screen's launcher on create.
        controller.get().lifecycle.addObserver(manager)
        // setup() creates, starts and resumes the activity, so the observer added above sees its
        // create event.
        activity = controller.setup().get()
    }

    @After
    fun tearDown() = scope.cancel()

    private fun idle() = shadowOf(Looper.getMainLooper()).idle()

    /**
     * The returned getter reads the outcome later, because the request may wait for answer(). It
     * returns null while no result has come, and first() keeps only the first emitted result.
     */
    private fun request(rationale: RationaleCallback? = null, settings: SettingsPanelConfig? = null): () -> Boolean? {
        var outcome: Boolean? = null
        scope.launch { outcome = manager.requestPermissions(activity, rationale, settings, Manifest.permission.CAMERA).first() }
        idle()
        return { outcome }
    }

    /** The user answers the system request shown last. */
    private fun answer(grant: Boolean) {
        // This holds the request code and permissions of the latest requestPermissions call on the
        // activity.
        val request = shadowOf(activity).lastRequestedPermission
        // Only a grant changes the shadow application's permission state; a denial leaves it
        // ungranted.
        if (grant) shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA)
        val result = if (grant) PackageManager.PERMISSION_GRANTED else PackageManager.PERMISSION_DENIED
        // As the system does when it hands the answer back, which ends the current request.
        ReflectionHelpers.setField(activity, "mHasCurrentPermissionsRequest", false)
        // The original request code is passed back, so the reply matches the request that is
        // waiting.
        activity.onRequestPermissionsResult(request.requestCode, request.requestedPermissions, intArrayOf(result))
        idle()
    }

    @Test
    fun aRequestIsAnsweredByTheUserAndKeptAsAsked() {
        // No permission has been asked yet on a fresh manager.
        assertTrue(manager.getAskedPermissions().isEmpty())
        val denied = request()
        answer(grant = false)
        assertEquals(false, denied())
        assertEquals(setOf(Manifest.permission.CAMERA), manager.getAskedPermissions())
        // After a denial, the shared grantedPermissions flow stays empty while the asked set
        // records CAMERA.
        assertEquals(emptySet<String>(), PermissionManager.grantedPermissions.value)

        // The system says the user should be told why first: the rationale step may end the request.
        shadowOf(activity.packageManager).setShouldShowRequestPermissionRationale(Manifest.permission.CAMERA, true)
        // Captured so assertSame can prove that declining the rationale makes no new system
        // request.
        val asked = shadowOf(activity).lastRequestedPermission
        // A rationale callback returning false ends the request at once with false.
        val declined = request(rationale = { false })
        assertEquals(false, declined())
        assertSame(asked, shadowOf(activity).lastRequestedPermission)

        // Returning true lets the request go on to the system prompt, which answer() then grants.
        val granted = request(rationale = { true })
        answer(grant = true)
        assertEquals(true, granted())
        assertTrue(manager.hasPermissions(Manifest.permission.CAMERA))
        assertEquals(setOf(Manifest.permission.CAMERA), PermissionManager.grantedPermissions.value)
        // Granted permissions need no request.
        assertEquals(true, request()())
    }

    @Test
    fun aPermissionRefusedForGoodIsAskedForOnTheSettingsScreen() {
        val denied = request()
        answer(grant = false)
        assertEquals(false, denied())

        // Asked before and no rationale to show: the system no longer asks, the settings screen does.
        val intent = Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS)
        // Registers an activity for the settings intent so the package manager can resolve it.
        shadowOf(activity.packageManager).addResolveInfoForIntent(
            intent, ResolveInfo().apply { activityInfo = ActivityInfo().apply { packageName = "android"; name = "Settings" } },
        )
        val asked = shadowOf(activity).lastRequestedPermission
        val settings = request(settings = SettingsPanelConfig(intent))
        assertSame(asked, shadowOf(activity).lastRequestedPermission)
        // This pops the intent the manager started for a result, which must be the app-details
        // settings screen.
        val opened = shadowOf(activity).nextStartedActivityForResult
        assertEquals(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, opened.intent.action)

        // The permission is granted and the screen returns RESULT_CANCELED, yet the result is
        // true: the outcome follows the permission state, not the result code.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA)
        shadowOf(activity).receiveResult(opened.intent, Activity.RESULT_CANCELED, null)
        idle()
        assertEquals(true, settings())
    }

    @Test
    fun theManifestsPermissionsAreRead() {
        // containsAll allows the manifest to list other permissions besides these two.
        val requested = PermissionReader.getRequestedPermissions(activity)
        assertTrue(requested.containsAll(listOf(Manifest.permission.CAMERA, Manifest.permission.ACCESS_FINE_LOCATION)))
    }
}
