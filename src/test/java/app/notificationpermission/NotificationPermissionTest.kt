/*
 * Checks the notification-permission condition and the notification settings command against a
 * container built in setUp from local storage, navigation, permission and notification modules
 * plus a run configuration. The first test takes the condition through three states: never asked,
 * asked but refused, and granted. It reads each state once with matches and watches the change
 * with observe. The second test finds a command by its key, runs it, and checks the intent it
 * starts.
 */
package app.notificationpermission

import android.Manifest
import android.app.Application
import android.content.Context
import android.content.ContextWrapper
import android.provider.Settings
import app.commands.CommandFactory
import app.common.ProjectUrlResolver
import app.conditions.JsonCondition
import app.di.assembly.ApplicationAssembly
import app.di.binding.BindingParams
import app.di.container.DefaultContainer
import app.di.locator.ServiceLocator
import app.di.registry.BindingRegistry
import app.di.registry.BindingScope
import app.log.CompositeLogger
import app.modules2.AskedPermissionsStore
import app.modules2.PermissionsModule
import app.notification2.NotificationModule
import app.permissions.PermissionManager
import app.util.unwrap
import com.allevan.app.KibaApplication
import com.allevan.core.content.initialcontent.RunConfiguration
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
import localstorage.LocalStorageProperty
import localstorage.LocalStorageModule
import navigation.RouteNavigationModule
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
    /**
     * Kept as a field so the settings test can compare the started intent's package with this
     * application's package name.
     */
    private lateinit var application: KibaApplication

    @Before
    fun setUp() {
        application = KibaApplication()
        // attachBaseContext is protected, so reflection gives the new application Robolectric's
        // application as its base context.
        ReflectionHelpers.callInstanceMethod<Any>(
            ContextWrapper::class.java, application, "attachBaseContext",
            ClassParameter.from(Context::class.java, RuntimeEnvironment.getApplication()),
        )
        val registry = BindingRegistry()
        registry.register(
            ApplicationAssembly(application), LocalStorageModule(), RouteNavigationModule(), PermissionsModule(),
            NotificationPermissionBindings(), NotificationModule(),
        )
        registry.bind(RunConfiguration::class, BindingScope.SINGLETON, Unit) {
            RunConfiguration(RunConfiguration.Content(secret = "", schema = 1, version = 1, project = "kiba"))
        }
        // Installed globally; condition(), the command registry and the other lookups in both
        // tests resolve through it.
        ServiceLocator.container = DefaultContainer(CompositeLogger(), registry, application)
        // grantedPermissions is held on PermissionManager itself rather than on an instance, so it
        // is cleared here and each test starts with nothing granted.
        PermissionManager.grantedPermissions.value = emptySet()
    }

    /**
     * Resolves the condition anew on each call, by NotificationPermissionCondition.KEY.
     */
    private fun condition() =
        unwrap(ServiceLocator.container.resolve(JsonCondition::class, NotificationPermissionCondition.KEY, BindingParams())) as JsonCondition

    /**
     * authorized true asks whether the permission is granted; false asks whether it is not.
     */
    private fun params(authorized: Boolean): JsonElement = Json.parseToJsonElement("""{"authorized":$authorized}""")

    @Test
    fun theConditionFollowsTheNotificationPermission() = runBlocking {
        val granted = params(true)
        val refused = params(false)
        // With nothing asked for or granted, authorized:true fails and authorized:false holds.
        assertFalse(condition().matches(granted))
        assertTrue(condition().matches(refused))

        // Asked for and refused: still not granted.
        val asked = AskedPermissionsStore((unwrap(ServiceLocator.container.resolve(ProjectUrlResolver::class, Unit, BindingParams())) as ProjectUrlResolver).storageReader)
        // The store property is read through getValue with the first of delegatedProperties,
        // giving the LocalStorageProperty whose set writes the asked permissions.
        @Suppress("UNCHECKED_CAST")
        (asked.store as LocalStorageProperty<Set<String>>).getValue(asked, AskedPermissionsStore.delegatedProperties[0]).set(setOf(Manifest.permission.POST_NOTIFICATIONS))
        // Having been asked is not enough: without a grant the condition still fails.
        assertFalse(condition().matches(granted))

        val seen = ArrayList<Boolean>()
        // take(2) ends the collection after two values, the state at the start and the state after
        // the grant.
        val watching = launch { condition().observe(granted).take(2).toList(seen) }
        // yield lets the launched collector start and record the first value before the permission
        // changes.
        yield()
        // The grant is made on Robolectric's application shadow, and markAsked follows it; the
        // observer's second value is expected to be true after both steps.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.POST_NOTIFICATIONS)
        (unwrap(ServiceLocator.container.resolve(PermissionManager::class, Unit, BindingParams())) as PermissionManager)
            .markAsked(listOf(Manifest.permission.POST_NOTIFICATIONS))
        // join blocks until both values have arrived.
        watching.join()
        assertEquals(listOf(false, true), seen)
        assertTrue(condition().matches(granted))
    }

    @Test
    fun theSettingsCommandOpensTheAppsNotificationSettings() = runBlocking {
        // The command is found by its key in a CommandRegistry over the container, and
        // create(null, null) gives a flow whose first value the test expects to be true.
        val command = CommandRegistry(ServiceLocator.container).find(CommandInfo.Key("InterfaceKit.Notifications.Settings")) as CommandFactory
        assertTrue(command.create(null, null).first())

        // Robolectric's application shadow records started activities; nextStartedActivity takes
        // the most recent one.
        val opened = shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity
        assertEquals(Settings.ACTION_APP_NOTIFICATION_SETTINGS, opened.action)
        assertEquals(application.packageName, opened.getStringExtra(Settings.EXTRA_APP_PACKAGE))
    }
}
