/*
 * Builds the app's dependency container by hand in a Robolectric test and checks the location
 * service against it. The container is given a fixed RunConfiguration and one inner `Services`
 * object that records each remote state entry in `sent`. The tests check four things. Regions from
 * an applied content recipe become geofences, stored current regions and "regions" sends; the
 * permission status follows the granted and asked permissions; a new request key starts the
 * regions afresh; and geofence broadcasts update the stored regions. Work is launched on `scope`
 * or arrives as broadcasts through the main looper, so the tests poll with `idleUntil` rather than
 * checking at once.
 */
package app.location3

import android.Manifest
import android.app.Application
import android.content.Context
import android.content.ContextWrapper
import android.content.Intent
import android.location.Location
import android.os.Looper
import android.os.Parcel
import android.os.Parcelable
import app.common.ProjectUrlResolver
import app.content.recipe.ContentRecipe
import app.di.assembly.ApplicationAssembly
import app.di.assembly.BindingsModule
import app.di.binding.BindingParams
import app.di.container.DefaultContainer
import app.di.locator.ServiceLocator
import app.di.registry.BindingRegistry
import app.di.registry.BindingScope
import app.di.resolver.BindingResolver
import app.files.ContentHandler
import app.log.CompositeLogger
import app.location2.LocationStorage
import app.modules2.AskedPermissionsStore
import app.modules2.PermissionsModule
import app.permission.LocationPermissionStatus
import app.remotestate.RemoteStateStore
import app.storage3.LocationRecipe
import app.util.unwrap
import com.allevan.app.KibaApplication
import com.allevan.app.MainAppAssembly
import com.allevan.core.content.initialcontent.RunConfiguration
import app.conditions.JsonCondition
import com.allevan.core.conditions.ConditionInfo
import com.allevan.core.location.LocationModule
import com.allevan.core.location.LocationRegionCondition
import com.allevan.core.location.conditions.LocationPermissionsCondition
import com.allevan.core.location.recipe.LocationConfiguration
import com.allevan.core.location.recipe.Region
import com.allevan.core.remotestate.RemoteStateEntry
import com.google.android.gms.location.Geofence
import com.google.android.gms.location.LocationStandIn
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.cancel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking
import kotlinx.serialization.json.Json
import kotlinx.serialization.json.JsonArray
import kotlinx.serialization.json.JsonPrimitive
import localization.LocalizationService2
import localstorage.LocalStorageModule
import localstorage.LocalStorageProperty
import navigation.RouteNavigationModule
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Rule
import org.junit.Test
import org.junit.rules.TemporaryFolder
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import java.io.File
import java.util.Collections

/**
 * A plain Application is used here, and the app's own application object is built and attached by
 * hand in `setUp`.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class, sdk = [35])
class LocationServiceTest {
    /**
     * Gives each test new folders for the content and for the built output.
     */
    @get:Rule
    val folder = TemporaryFolder()

    /** The remote state entries sent, in order. */
    private val sent: MutableList<RemoteStateEntry> = Collections.synchronizedList(ArrayList())

    /**
     * A single instance serves all three bindings. Entries saved through the remote state store
     * land in `sent`, added recipes are ignored, and every localization key gives null.
     */
    private inner class Services : RemoteStateStore, ContentHandler, LocalizationService2 {
        override fun getStateFlow(): Json = Json
        // May be called from other threads, which is why `sent` is a synchronized list;
        // `mapVersion` is ignored.
        override fun saveRemoteState(value: RemoteStateEntry, mapVersion: String?) {
            sent += value
        }
        override fun currentProject(): String = "kiba"
        override fun addRecipe(recipe: ContentRecipe) = Unit
        override fun localize(key: String): String? = null
    }

    private lateinit var application: KibaApplication
    /**
     * SupervisorJob keeps one failed launch from cancelling the others, and the Default dispatcher
     * runs them off the main looper. JUnit builds a new test instance per test, so every test gets
     * its own scope.
     */
    private val scope = CoroutineScope(SupervisorJob() + Dispatchers.Default)

    @Before
    fun setUp() {
        // LocationStandIn holds its geofences and location at class level, so whatever an earlier
        // test left is cleared first.
        LocationStandIn.reset()
        application = KibaApplication()
        // `attachBaseContext` is protected, so reflection attaches Robolectric's application as
        // the base context. The hand-made application can then answer Context calls such as
        // `packageName` and `sendBroadcast`, which ContextWrapper hands to its base.
        ContextWrapper::class.java.getDeclaredMethod("attachBaseContext", Context::class.java)
            .apply { isAccessible = true }
            .invoke(application, RuntimeEnvironment.getApplication())
        val services = Services()
        val registry = BindingRegistry()
        // The last module binds what the test controls: the run configuration and the `Services`
        // instance under its three types.
        registry.register(
            ApplicationAssembly(application), LocalStorageModule(), RouteNavigationModule(), PermissionsModule(),
            LocationModule(), MainAppAssembly(),
            object : BindingsModule {
                override fun registerBindings(registry: BindingRegistry) {
                    registry.bind(RunConfiguration::class, BindingScope.SINGLETON, Unit) {
                        // Its project matches the one `currentProject` reports.
                        RunConfiguration(RunConfiguration.Content(secret = "", schema = 1, version = 1, project = "kiba"))
                    }
                    registry.bind(RemoteStateStore::class, BindingScope.SINGLETON, Unit) { services }
                    registry.bind(ContentHandler::class, BindingScope.SINGLETON, Unit) { services }
                    registry.bind(LocalizationService2::class, BindingScope.SINGLETON, Unit) { services }
                }
                override fun onBindingsRegistered(resolver: BindingResolver) = Unit
            },
        )
        // Every test gets a new container over a new registry.
        ServiceLocator.container = DefaultContainer(CompositeLogger(), registry, application)
    }

    @After
    fun tearDown() {
        // Stops the coroutines a test launched that are still running.
        scope.cancel()
    }

    private fun locationService() =
        unwrap(ServiceLocator.container.resolve(LocationService::class, Unit, BindingParams())) as LocationService

    private fun condition(key: ConditionInfo.Key) =
        unwrap(ServiceLocator.container.resolve(JsonCondition::class, key, BindingParams())) as JsonCondition

    private fun at(latitude: Double, longitude: Double) = Location("test").apply {
        this.latitude = latitude
        this.longitude = longitude
    }

    private fun grant(vararg permissions: String) = shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(*permissions)

    /**
     * Reads the current regions through a new LocationStorage over the project's storage on each
     * call.
     */
    private fun storedRegions(): Set<Int> {
        val resolver = unwrap(ServiceLocator.container.resolve(ProjectUrlResolver::class, Unit, BindingParams())) as ProjectUrlResolver
        return LocationStorage(resolver).getCurrentRegions().get()
    }

    /** The regions sent as remote state, each change once (writers racing may send one twice). */
    private fun sentRegions(): List<List<Int>> = synchronized(sent) {
        // Only "regions" entries count, each read as a list of ints, and a send equal to the one
        // before it is dropped. For example, [1], [1], [], [1] gives [[1], [], [1]].
        sent.filter { it.key == "regions" }
            .map { (it.value as JsonArray).map { e -> (e as JsonPrimitive).content.toInt() } }
            .fold(emptyList()) { changes, regions -> if (changes.lastOrNull() == regions) changes else changes + listOf(regions) }
    }

    /** Runs the main looper until [condition] holds, for at most five seconds. */
    private fun idleUntil(condition: () -> Boolean) {
        // Five seconds of real time; on timeout the message shows the geofence ids and the stored
        // and sent regions, to show which step stalled.
        val end = System.currentTimeMillis() + 5000
        while (!condition()) {
            assertTrue("timed out: geofences ${LocationStandIn.getGeofenceIds()}, stored ${storedRegions()}, sent ${sentRegions()}", System.currentTimeMillis() < end)
            // Runs the tasks due on the main looper, and the sleep lets work on the Default
            // dispatcher move on.
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(10)
        }
    }

    /** Lets the broadcasts and location updates under way be handled. */
    private fun settle() {
        // About 200 ms of idling, used before checking that nothing further has changed.
        repeat(20) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(10)
        }
    }

    @Test
    fun theStartsLocationServiceWatchesTheRegionsOfTheAppliedContent() {
        grant(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION)
        // The location lies at region 1's centre. Region 2's centre is about 3 km away, well
        // outside its 100 m radius, so only region 1 should be stored.
        LocationStandIn.setLocation(at(48.8584, 2.2945))
        // As the application starts it.
        scope.launch { locationService().refreshPermissions() }

        // The content's location recipe, as the content manager applies it.
        val content = folder.newFolder("content")
        File(content, "location.json").writeText(
            """{"regions": [{"id": 1, "latitude": 48.8584, "longitude": 2.2945, "radius": 200}, {"id": 2, "latitude": 48.8606, "longitude": 2.3376, "radius": 100}]}""",
        )
        // The location recipe is resolved by the key "recipe".
        val recipe = unwrap(ServiceLocator.container.resolve(LocationRecipe::class, "recipe", BindingParams())) as LocationRecipe
        val built = folder.newFolder("built")
        // runBlocking waits for build and then execute to finish before the polling starts.
        runBlocking {
            recipe.build(content, built)
            recipe.execute(built)
        }

        // The region the location lies in is stored, then sent as a change.
        idleUntil { LocationStandIn.getGeofenceIds() == listOf("1", "2") && storedRegions() == setOf(1) && sentRegions().lastOrNull() == listOf(1) }
    }

    @Test
    fun permissionStatusGoesFromMostToLeastPermissive() {
        val service = locationService()
        // A new service with no grants and nothing recorded as asked reports NotDetermined.
        assertEquals(LocationPermissionStatus.NotDetermined, service.permissionStatus)
        // The condition follows the status the service last published.
        val observed = { status: String ->
            @Suppress("UNCHECKED_CAST")
            runBlocking { (condition(LocationPermissionsCondition.key).observe(Json.parseToJsonElement("""{"status": "$status"}""")) as Flow<Boolean>).first() }
        }
        // `observe` yields true only for the status the service reports now.
        assertTrue(observed("NotDetermined"))
        assertFalse(observed("WhenInUse"))

        val resolver = unwrap(ServiceLocator.container.resolve(ProjectUrlResolver::class, Unit, BindingParams())) as ProjectUrlResolver
        val asked = AskedPermissionsStore(resolver.storageReader)
        // The asked permissions are written straight into storage through the store's first
        // delegated property. With both asked and neither granted, the status becomes Denied.
        @Suppress("UNCHECKED_CAST")
        (asked.store.getValue(asked, AskedPermissionsStore.delegatedProperties[0]) as LocalStorageProperty<Set<String>>)
            .set(setOf(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION))
        assertEquals(LocationPermissionStatus.Denied, service.permissionStatus)

        grant(Manifest.permission.ACCESS_COARSE_LOCATION)
        // Coarse location alone still counts as Denied; WhenInUse needs fine location too.
        assertEquals(LocationPermissionStatus.Denied, service.permissionStatus)
        grant(Manifest.permission.ACCESS_FINE_LOCATION)
        assertEquals(LocationPermissionStatus.WhenInUse, service.permissionStatus)
        assertTrue(service.hasLocationPermission())
        // `matches` holds for the current status and fails for any other.
        assertTrue(condition(LocationPermissionsCondition.key).matches(Json.parseToJsonElement("""{"status": "WhenInUse"}""")))
        assertFalse(condition(LocationPermissionsCondition.key).matches(Json.parseToJsonElement("""{"status": "Always"}""")))
        grant(Manifest.permission.ACCESS_BACKGROUND_LOCATION)
        // The background permission added to fine location raises the status to Always.
        assertEquals(LocationPermissionStatus.Always, service.permissionStatus)
    }

    @Test
    fun regionsAreClearedWhenTheRequestsKeyChanges() {
        grant(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION)
        LocationStandIn.setLocation(at(48.8584, 2.2945))
        // The same service object, used through its controller type.
        val controller = locationService() as LocationPermissionController
        val tower = LocationConfiguration(listOf(Region(1, 48.8584, 2.2945, 200f)))
        // Each call launches `refreshRegions` on `scope` and returns without waiting for it.
        val refresh = { key: String -> scope.launch { controller.refreshRegions(RegionsRequest(key, tower)) } }

        refresh("kiba")
        idleUntil { sentRegions() == listOf(listOf(1)) }
        // The same project's regions again change nothing.
        refresh("kiba")
        idleUntil { LocationStandIn.getGeofenceIds() == listOf("1") }
        settle()
        // After settling, the repeated request has still added no change.
        assertEquals(listOf(listOf(1)), sentRegions())
        // Another project's regions start from none, even where they are the same.
        refresh("other")
        // The new key first empties the regions and then adds region 1 back, so three changes are
        // recorded.
        idleUntil { sentRegions() == listOf(listOf(1), listOf(), listOf(1)) }
    }

    /** A geofence transition of the region [id] as Play services sends it to the app's pending intent. */
    private fun transition(id: Int, transition: Int) {
        // The request id carries the region id that the receiver reads back from the marshalled
        // bytes.
        val geofence = Geofence.Builder().setRequestId(id.toString()).setCircularRegion(48.8584, 2.2945, 200f)
            .setTransitionTypes(7).setExpirationDuration(Geofence.NEVER_EXPIRE).setLoiteringDelay(60000).build()
        val parcel = Parcel.obtain()
        (geofence as Parcelable).writeToParcel(parcel, 0)
        // The marshalled bytes are taken before the parcel is recycled.
        val geofences = arrayListOf(parcel.marshall())
        parcel.recycle()
        // Setting the package confines the broadcast to this app's receivers.
        application.sendBroadcast(
            Intent("com.allevan.app.ACTION_GEOFENCE_EVENT").setPackage(application.packageName)
                .putExtra("com.google.android.location.intent.extra.transition", transition)
                .putExtra("com.google.android.location.intent.extra.geofence_list", geofences),
        )
    }

    @Test
    fun enteringAndLeavingARegionsGeofenceKeepsTheRegionsTheDeviceIsIn() {
        grant(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION)
        val controller = locationService() as LocationPermissionController
        scope.launch {
            controller.refreshRegions(RegionsRequest("kiba", LocationConfiguration(listOf(Region(7, 48.8584, 2.2945, 200f)))))
        }
        // No location was set in this test, so watching the region marks the device in no region.
        idleUntil { LocationStandIn.getGeofenceIds() == listOf("7") }
        assertEquals(emptySet<Int>(), storedRegions())

        // The manifest's receiver hands each transition on; dwelling counts as entering.
        // Each change is sent before the next one comes: the remote state keeps only the latest.
        transition(7, Geofence.GEOFENCE_TRANSITION_DWELL)
        // A dwell marks region 7 as current, stores it and sends it.
        idleUntil { storedRegions() == setOf(7) && sentRegions().lastOrNull() == listOf(7) }
        val inRegion = Json.parseToJsonElement("""{"region": 7, "inside": true}""")
        // The region condition holds while region 7 is stored as current.
        assertTrue(condition(LocationRegionCondition.key).matches(inRegion))
        transition(7, Geofence.GEOFENCE_TRANSITION_EXIT)
        // Leaving empties the stored regions and sends an empty list.
        idleUntil { storedRegions() == emptySet<Int>() && sentRegions().lastOrNull() == listOf<Int>() }
        assertFalse(condition(LocationRegionCondition.key).matches(inRegion))
        transition(7, Geofence.GEOFENCE_TRANSITION_ENTER)
        // Entering again restores region 7.
        idleUntil { storedRegions() == setOf(7) && sentRegions().lastOrNull() == listOf(7) }
        // A region that is not watched is left alone.
        transition(8, Geofence.GEOFENCE_TRANSITION_ENTER)
        settle()
        assertEquals(setOf(7), storedRegions())
        // Exactly three changes were sent, and region 8 added none.
        assertEquals(listOf(listOf(7), listOf(), listOf(7)), sentRegions())
    }
}
