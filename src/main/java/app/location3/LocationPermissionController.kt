/*
 * Tracks the app's location permission level and refreshes the regions handed to the Fetcher.
 * permissionStatus is recomputed from the PermissionChecker on every read. permissionState caches
 * that value for observers and is updated only when refreshRegions runs. refreshPermissions turns
 * each location config published by the holder into a RegionsRequest and processes the latest one
 * with refreshRegions. requestPermissions asks for foreground access before background access on
 * newer SDKs.
 */
package app.location3

import android.Manifest
import android.annotation.SuppressLint
import android.content.Context
import android.os.Build
import app.activity.ActivityHost
import locationconfig.LocationConfigurationHolder as DefaultHost
import app.common.RegistrationKey
import app.config.ConfigurationHost
import app.files.ContentHandler
import app.device.DeviceInfo
import app.di.InstanceHolder
import app.fetch.Fetcher
import app.permission.LocationPermissionStatus
import app.permission.PermissionCallback
import app.permission.PermissionChecker
import app.permission.PermissionRationale
import com.google.android.gms.internal.measurement.j0_2
import com.allevan.core.location.recipe.Region
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.emitAll
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.launch

class LocationPermissionController(
    private val context: Context,
    private val permissionChecker: PermissionChecker,
    private val regionRepository: Fetcher,
    private val preferences: DefaultHost,
    private val locationConfig: ContentHandler,
    private val buildInfo: DeviceInfo,
    private val cacheStore: ConfigurationHost,
    registrationKey: InstanceHolder<RegistrationKey>,
    private val scope: CoroutineScope,
) : LocationService {

    /**
     * Always requires the background set. Below SDK Q that set equals the foreground set, so any
     * foreground grant gives Always there. Denied versus NotDetermined depends only on whether
     * fine location was ever asked for.
     */
    override val permissionStatus: LocationPermissionStatus
        get() {
            val requiredPermissions = getRequiredPermissions(true).toTypedArray()

            return if (permissionChecker.hasPermissions(*requiredPermissions)) {
                LocationPermissionStatus.Always
            } else {
                val requiredPermissionsWithoutBackground = getRequiredPermissions(false).toTypedArray()
                if (permissionChecker.hasPermissions(*requiredPermissionsWithoutBackground)) {
                    LocationPermissionStatus.WhenInUse
                } else {
                    if (permissionChecker.getAskedPermissions().contains(Manifest.permission.ACCESS_FINE_LOCATION)) {
                        LocationPermissionStatus.Denied
                    } else {
                        LocationPermissionStatus.NotDetermined
                    }
                }
            }
        }

    /**
     * Assigned only by refreshRegions, so reading it before the first refresh throws.
     */
    lateinit var regions: List<Region>

    /**
     * Initialised from a single status read at construction.
     */
    private val permissionState = MutableStateFlow(permissionStatus)

    override val observePermissionState: StateFlow<LocationPermissionStatus>
        get() = permissionState.asStateFlow()

    /**
     * Seeding this with the current project means that the first request whose key differs,
     * including the initial null key, clears the fetched regions before new ones are sent.
     */
    private var lastRequestKey: String? = locationConfig.currentProject()
    private val regionsRequest = MutableStateFlow(RegionsRequest(null, null))

    init {
        j0_2.C { }
        j0_2.C { }
    }

    @SuppressLint("NewApi")
    override fun requestPermissions(
        activity: ActivityHost,
        callback: PermissionCallback,
        rationale: PermissionRationale,
        background: Boolean
    ): Flow<Boolean> {

        // On SDK R and above, a background request must follow a foreground grant, so the two are
        // requested one after the other. Older versions request everything in one call.
        return if (buildInfo.sdkVersion >= Build.VERSION_CODES.R) {
            flow {
                // Foreground location is asked for first, background location only once that is granted
                val foregroundPermissions = getRequiredPermissions(false).toTypedArray()
                val granted = permissionChecker.requestPermissions(
                    activity = activity,
                    rationaleCallback = callback,
                    settingsConfig = rationale,
                    permissions = foregroundPermissions,
                ).first()
                // A denied foreground request, or one with no background need, yields one value.
                // Otherwise the background request's emissions follow.
                if (granted && background) {
                    val backgroundPermissions = getRequiredPermissions(true).toTypedArray()
                    emitAll(
                        permissionChecker.requestPermissions(
                            activity = activity,
                            rationaleCallback = callback,
                            settingsConfig = rationale,
                            permissions = backgroundPermissions,
                        )
                    )
                } else {
                    emit(granted)
                }
            }
        } else {
            val requiredPermissions = getRequiredPermissions(background).toTypedArray()
            permissionChecker.requestPermissions(
                activity = activity,
                rationaleCallback = callback,
                settingsConfig = rationale,
                permissions = requiredPermissions,
            )
        }
    }

    /**
     * Either fine or coarse location on its own counts as permission.
     */
    override fun hasLocationPermission(): Boolean {
        return arrayOf(Manifest.permission.ACCESS_FINE_LOCATION).let { permissions ->
            permissionChecker.hasPermissions(*permissions) || permissionChecker.hasPermissions(Manifest.permission.ACCESS_COARSE_LOCATION)
        }
    }

    override suspend fun refreshPermissions() {
        scope.launch {
            // Each location configuration the content publishes is a new regions request for the
            // content's current project.
            preferences.config.collect { config -> regionsRequest.value = RegionsRequest(locationConfig.currentProject(), config) }
        }

        scope.launch {
        }

        scope.launch {
        }

        // This suspends the caller for as long as regionsRequest is collected. A newer request
        // cancels a refreshRegions call that is still running.
        regionsRequest.collectLatest { request ->
            refreshRegions(request)
        }
    }

    suspend fun refreshRegions(request: RegionsRequest) {
        // On a key change, an empty list is fetched first, so regions from the previous project
        // are cleared before anything else is done.
        if (lastRequestKey != request.key) {
            regionRepository.fetch(emptyList())
            lastRequestKey = request.key
        }
        permissionState.value = permissionStatus

        val permissions = getRequiredPermissions(background = false).toTypedArray()
        // Configured regions are used only when foreground permission is held. Without it, or with
        // a null config, an empty list is fetched.
        val configuredRegions = if (permissionChecker.hasPermissions(*permissions)) {
            request.config?.regions
        } else {
            null
        }
        regions = configuredRegions ?: emptyList()
        regionRepository.fetch(regions)
    }

    /**
     * Fine and coarse location are always included. Background location is added only when
     * requested on SDK Q or later.
     */
    fun getRequiredPermissions(background: Boolean): Set<String> {
        return mutableSetOf<String>().also { permissions ->
            permissions.add(Manifest.permission.ACCESS_FINE_LOCATION)
            permissions.add(Manifest.permission.ACCESS_COARSE_LOCATION)

            if (background && buildInfo.sdkVersion >= Build.VERSION_CODES.Q) {
                permissions.add(Manifest.permission.ACCESS_BACKGROUND_LOCATION)
            }
        }
    }
}
