/*
 * Supplies IP location readiness and fetching. If the service container already holds a location,
 * readiness is set at once. Otherwise a collector is launched in the given scope and handed this
 * service. The internal ready flow and fetchLocation are open to such collaborators in the module.
 */
package com.allevan.core.services.iplocation

import app.common.ProjectUrlResolver
import app.files.ContentSource
import di.resolveServices
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.launch
import app.iplocation.ConcreteIPLocationCollector
import location.IPLocationProvider
import location.IPLocationRepository
import app.log.logError
import app.ota.api.OtaApi
import app.network.ApiFactory as ServiceRegistry
import servicelocator.CoreServices
import java.time.Duration

class IPLocationService(
    contentSource: ContentSource,
    registry: ServiceRegistry,
    resolver: ProjectUrlResolver,
    service: IPLocationRepository,
    scope: CoroutineScope,
) : IPLocationProvider {
    companion object {
        val timeout: Duration = Duration.ofSeconds(3)
    }

    /**
     * The client is built with the shared 3-second timeout, which CheckWithLambda pads to 3100 ms
     * while it waits for readiness.
     */
    private val client: OtaApi = registry.create(timeout)

    /**
     * Only code inside the module can write this flow, while isReady hands the same flow out as a
     * read-only StateFlow.
     */
    internal val ready = MutableStateFlow(false)
    override val isReady: StateFlow<Boolean>
        get() = ready

    init {
        // A location is already known, so there is nothing to wait for.
        if (resolveServices(resolver.container).ipLocation.get() != null) {
            ready.value = true
        } else {
            scope.launch {
                ConcreteIPLocationCollector(
                    contentSource,
                    this@IPLocationService,
                    service,
                    resolver,
                )()
            }
        }
    }

    /**
     * Any exception from the request is logged with its endpoint and becomes null, so callers see
     * a missing location rather than a thrown error.
     */
    internal suspend fun IPLocationConfiguration.fetchLocation(): IPLocation? {
        return runCatching {
            client.getIpLocation(endpoint)
        }.onFailure {
            CoreServices.container().logger
                .logError(
                    "Failed to fetch IPLocation from $endpoint.",
                    "IPLocationService",
                    it,
                )
        }.getOrNull()
    }
}
