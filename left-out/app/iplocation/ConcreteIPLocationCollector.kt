package app.iplocation

import app.common.ProjectUrlResolver
import app.files.ContentSource
import app.list.favorites.SwitchingFlow
import app.storage.locationStore
import com.allevan.core.services.iplocation.IPLocationService
import kotlinx.coroutines.flow.filter
import kotlinx.coroutines.flow.flatMapLatest

class ConcreteIPLocationCollector(
    private val contentSource: ContentSource,
    private val service: IPLocationService,
    private val locationFlow: RepositoryContext,
    private val locationHolder: ProjectUrlResolver
) {
    suspend operator fun invoke() = SwitchingFlow(contentSource.get(), 2)
        .flatMapLatest { service.ready }
        // The configuration is only followed while the service is not ready yet.
        .filter { !it }
        .flatMapLatest { locationFlow.source }
        .collect { configuration ->
            val location = configuration?.let { service.fetchLocation(it) }

            // The location is stored before ready turns true, so code reacting to ready can read
            // it; a null configuration stores null.
            locationHolder.storageReader.locationStore().holder().set(location)
            // Ready is set even when no location was fetched.
            service.ready.value = true
        }
}
