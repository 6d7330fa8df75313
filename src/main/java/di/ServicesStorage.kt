package di

import app.common.InstallationIdStore
import app.common.IpLocationLoader
import app.common.IpLocationSaver
import app.common.StorageContainer
import com.allevan.core.services.iplocation.IPLocation
import localstorage.LocalStorage
import localstorage.LocalStorageProperty

/**
 * The services' storage over [container]: the IP location last fetched, null until one is.
 */
class ServicesStorage(container: StorageContainer) : LocalStorage("services", InstallationIdStore(container)) {
    @Suppress("UNCHECKED_CAST")
    val ipLocation: LocalStorageProperty<IPLocation?> by LocalStorageProperty(
        { key, store -> IpLocationLoader(store, key) as () -> IPLocation? },
        { key, store -> IpLocationSaver(store, key) as (IPLocation?) -> Unit },
        null,
        { _, value, _ -> value },
    )
}

/** The services' storage over [container]. */
fun resolveServices(container: StorageContainer) = ServicesStorage(container)
