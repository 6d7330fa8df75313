/*
 * Switches off every managed service, then, once the config source reports availability, hands
 * each configuration from the selector's state to the manager.
 */
package app.servicemanager

import app.iplocation.ConfigSource
import app.list.favorites.SwitchingFlow
import com.allevan.core.services.manager.ServicesConfiguration
import com.allevan.core.services.manager.ServicesConfigurationHolder
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.filter
import kotlinx.coroutines.flow.flatMapLatest
import kotlinx.coroutines.sync.withLock

internal class ServiceInitializer(
    private val manager: ConcreteServiceManager,
    private val configSource: ConfigSource,
    private val services: List<ManagedService>,
    private val selector: ServicesConfigurationHolder
) {
    /**
     * Runs in the manager's scope so its mutex is reachable; collectLatest cancels an unfinished
     * applyConfiguration when a newer configuration arrives.
     */
    suspend fun initialize() = with(manager) {
        // Deactivation happens under the manager's lock, and finishes before any configuration is
        // collected.
        mutex.withLock {
            services.forEach { it.isActive = false }
        }

        // While the source reports availability, follow the selector's latest state
        // and apply every configuration it yields.
        SwitchingFlow(
            configSource.availability()
                .filter { it }
                .flatMapLatest { selector.state },
            2
        ).collectLatest { manager.applyConfiguration(it as ServicesConfiguration) }
    }
}
