/*
 * Fetches an IP location and stores it in the resolved service container, then marks the service
 * ready. Each content value switches to a fresh subscription on the service's ready state, and
 * each not-ready value switches to the configuration flow.
 */
package app.iplocation

import app.common.ProjectUrlResolver
import app.files.ContentSource
import app.list.favorites.SwitchingFlow
import di.resolveServices
import iplocationcore.IPLocationConfigurationHolder as RepositoryContext
import com.allevan.core.services.iplocation.IPLocationService
import kotlinx.coroutines.flow.filter
import kotlinx.coroutines.flow.flatMapLatest

class ConcreteIPLocationCollector(
    private val contentSource: ContentSource,
    private val service: IPLocationService,
    private val locationFlow: RepositoryContext,
    private val locationHolder: ProjectUrlResolver
) {
    /**
     * Collection suspends invoke until the upstream flows complete.
     */
    suspend operator fun invoke() = SwitchingFlow(contentSource.contentFlow(), 2)
        .flatMapLatest { service.ready }
        // The configuration is only followed while the service is not ready yet.
        .filter { !it }
        .flatMapLatest { locationFlow.config }
        .collect { configuration ->
            val location = configuration?.let { with(service) { it.fetchLocation() } }

            // A null configuration skips the fetch and stores null.
            resolveServices(locationHolder.container).ipLocation.set(location)
            // Set after storing, so observers of ready see the stored location; the filter above
            // drops this true value.
            service.ready.value = true
        }
}
