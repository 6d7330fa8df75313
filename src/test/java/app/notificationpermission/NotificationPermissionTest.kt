package app.notificationpermission

import android.Manifest
import android.app.Application
import android.content.Context
import android.content.ContextWrapper
import android.content.pm.PackageManager
import android.provider.Settings
import androidx.core.content.ContextCompat
import app.commands.CommandFactory
import app.conditions.JsonCondition
import app.di.assembly.ApplicationAssembly
import app.di.binding.BindingParams
import app.di.container.DefaultContainer
import app.di.locator.ServiceLocator
import app.di.registry.BindingRegistry
import app.di.registry.BindingScope
import app.log.CompositeLogger
import app.notification2.NotificationModule
import app.permissions.PermissionManager
import app.util.unwrap
import com.allevan.app.KibaApplication
import com.allevan.core.permissions.notification.conditions.NotificationPermissionCondition
import com.allevan.interfacekit.commands.system.CommandInfo
import com.allevan.interfacekit.commands.system.CommandRegistry
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.take
import kotlinx.coroutines.flow.toList
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.yield
import kotlinx.serialization.json.Json
import kotlinx.serialization.json.JsonElement
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.util.ReflectionHelpers
import org.robolectric.util.ReflectionHelpers.ClassParameter

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class, sdk = [35])
class NotificationPermissionTest {
    private val asked = HashSet<String>()
    private lateinit var application: KibaApplication

    /** The runtime permissions as the system reports them, and those asked for. */
    private inner class Permissions : PermissionManager {
        override fun hasPermissions(vararg permissions: String) =
            permissions.all { ContextCompat.checkSelfPermission(application, it) == PackageManager.PERMISSION_GRANTED }

        override fun getAskedPermissions(): Set<String> = asked
    }

    @Before
    fun setUp() {
        application = KibaApplication()
        ReflectionHelpers.callInstanceMethod<Any>(
            ContextWrapper::class.java, application, "attachBaseContext",
            ClassParameter.from(Context::class.java, RuntimeEnvironment.getApplication()),
        )
        val registry = BindingRegistry()
        registry.register(ApplicationAssembly(application), NotificationPermissionBindings(), NotificationModule())
        registry.bind(PermissionManager::class, BindingScope.SINGLETON, Unit) { Permissions() }
        ServiceLocator.container = DefaultContainer(CompositeLogger(), registry, application)
        PermissionManager.grantedPermissions.value = emptySet()
    }

    private fun condition() =
        unwrap(ServiceLocator.container.resolve(JsonCondition::class, NotificationPermissionCondition.KEY, BindingParams())) as JsonCondition

    private fun params(authorized: Boolean): JsonElement = Json.parseToJsonElement("""{"authorized":$authorized}""")

    @Test
    fun theConditionFollowsTheNotificationPermission() = runBlocking {
        val granted = params(true)
        val refused = params(false)
        assertFalse(condition().matches(granted))
        assertTrue(condition().matches(refused))

        // Asked for and refused: still not granted.
        asked += Manifest.permission.POST_NOTIFICATIONS
        assertFalse(condition().matches(granted))

        val seen = ArrayList<Boolean>()
        val watching = launch { condition().observe(granted).take(2).toList(seen) }
        yield()
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.POST_NOTIFICATIONS)
        PermissionManager.grantedPermissions.value = setOf(Manifest.permission.POST_NOTIFICATIONS)
        watching.join()
        assertEquals(listOf(false, true), seen)
        assertTrue(condition().matches(granted))
    }

    @Test
    fun theSettingsCommandOpensTheAppsNotificationSettings() = runBlocking {
        val command = CommandRegistry(ServiceLocator.container).find(CommandInfo.Key("InterfaceKit.Notifications.Settings")) as CommandFactory
        assertTrue(command.create(null, null).first())

        val opened = shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity
        assertEquals(Settings.ACTION_APP_NOTIFICATION_SETTINGS, opened.action)
        assertEquals(application.packageName, opened.getStringExtra(Settings.EXTRA_APP_PACKAGE))
    }
}
