/*
 * Keeps a stored set of the ids of regions whose radius contains the device's last known location,
 * and mirrors that set to remote state. fetch replaces the held region list and re-registers
 * geofences. When regions exist and the scheduler has no listeners, fetch starts a listener that
 * re-runs the distance check on every location update. createFlow adds or removes a single known
 * region id directly. Every write goes through storeRegionIds, which writes only when the set
 * differs from the stored one.
 */
package app.fetch

import app.common.RegistrationKey
import app.inject.Provider
import app.location2.LocationStorage
import app.location3.LocationScheduler
import source.ListenerCallback as UpdateOptions
import app.remotestate.RemoteStateStore
import com.allevan.core.location.RegionsRemoteStateEntry
import com.allevan.core.location.recipe.Region
import kotlin.random.Random
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

class ConcreteLocationManager(
    private val scheduler: LocationScheduler,
    private val remoteState: RemoteStateStore,
    private val provider: Provider<RegistrationKey>,
    private val scope: CoroutineScope,
) : Fetcher {

    private val regions = mutableSetOf<Region>()

    override suspend fun fetch(regions: List<Region>) {
        // The callback given to removeGeofences is what registers geofences for the new list.
        scheduler.removeGeofences { scheduler.addGeofences(regions) }
        this.regions.clear()
        this.regions.addAll(regions)

        if (this.regions.isNotEmpty() && !scheduler.hasListeners()) {
            // Re-check the regions each time a new location update arrives.
            scope.launch {
                val tags = UpdateOptions(UpdateOptions.Priority.MEDIUM, 0L, 0L)
                // Each update reads the field at that moment, so regions from later fetch calls
                // are checked without starting another listener.
                scheduler.listenerFlow(Random.nextLong(), tags)
                    .collect { checkDistanceToLastKnownLocation(this@ConcreteLocationManager.regions.toSet()) }
            }
        }

        checkDistanceToLastKnownLocation(this.regions.toSet())
    }

    override fun createFlow(
        timestamp: Int,
        enabled: Boolean,
    ) {
        // The parameter is compared with region ids; an id not in the held list leaves storage
        // untouched.
        val region = regions.find { it.id == timestamp } ?: return
        val context = provider.get().context
        val storage = LocationStorage(context)
        val storedRegionIds = storage.getCurrentRegions().get().toMutableSet()
        if (enabled) {
            storedRegionIds.add(region.id)
        } else {
            storedRegionIds.remove(region.id)
        }

        storeRegionIds(storedRegionIds)
    }

    private suspend fun checkDistanceToLastKnownLocation(
        regions: Set<Region>,
    ) {
        // With no regions, any previously stored ids are cleared.
        if (regions.isEmpty()) {
            storeRegionIds(emptySet())
            return
        }

        // A null location yields an empty set through orEmpty, which also clears stored ids; a
        // region with radius 100 at distance 80 is kept, one at distance 120 is not.
        val lastKnownLocation = scheduler.getLastLocation()
        // Keep only the regions whose radius contains the last known location.
        val regionIds = lastKnownLocation
            ?.let { known -> regions.filter { region -> known.distanceTo(region.location) <= region.radius } }
            ?.map { it.id }
            ?.toSet().orEmpty()

        storeRegionIds(regionIds)
    }

    private fun storeRegionIds(ids: Set<Int>) {
        val context = provider.get().context
        val storage = LocationStorage(context)
        // Returning early when the set is unchanged avoids a redundant local write and remote
        // state save.
        if (ids == storage.getCurrentRegions().get()) return

        LocationStorage(context).getCurrentRegions().set(ids)
        remoteState.saveRemoteState(RegionsRemoteStateEntry(ids), null)
    }

}
