package app.servicemanager

import app.common.ProjectUrlResolver
import com.allevan.core.services.manager.ApplyConfigurationLambda
import com.allevan.core.services.manager.ServicesConfiguration
import kotlinx.coroutines.sync.Mutex
import servicemanager.ServiceController
import servicemanager.ServiceKey
import servicemanager.ServiceManagerState

/**
 * The services manager: a controller for each managed service, keyed by its name; applying a
 * services configuration starts and stops them.
 */
class ConcreteServiceManager(services: Map<ServiceKey, ManagedService>, deps: ProjectUrlResolver) {
    private val state = ServiceManagerState(services.mapValues { ServiceController(it.value) }, deps)

    val mutex: Mutex get() = state.mutex

    suspend fun applyConfiguration(configuration: ServicesConfiguration) =
        ApplyConfigurationLambda(state, configuration)()
}
