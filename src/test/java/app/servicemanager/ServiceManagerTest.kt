/*
 * Tests the service initializer that turns a services configuration into each managed service's
 * isActive flag. It first waits for the shipped configuration, then wires an initializer to five
 * fake services, a holder the test controls and an IP-location source whose readiness it flips. It
 * runs initialize on a background scope and polls the services after each change to the readiness
 * or the configuration.
 */
package app.servicemanager

import app.common.ProjectUrlResolver
import app.di.binding.BindingParams
import app.di.locator.ServiceLocator
import app.iplocation.ConfigSource
import app.util.unwrap
import com.allevan.core.services.manager.ServicesConfiguration
import com.allevan.core.services.manager.ServicesConfigurationHolder
import iplocationcore.IPLocationInitializer
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.cancel
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.launch
import kotlinx.serialization.json.Json
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import servicemanager.ServiceKey

@RunWith(RobolectricTestRunner::class)
class ServiceManagerTest {
    /**
     * A fake service is only its isActive flag, true when created; the manager writes it.
     */
    private class Service : ManagedService {
        override var isActive = true
    }

    @Test
    fun theConfigurationStartsTheServicesOnceTheIpLocationIsKnown() {
        // The shipped content's services.json names no managed service.
        val shipped = unwrap(ServiceLocator.container.resolve(ServicesConfigurationHolder::class, Unit, BindingParams())) as ServicesConfigurationHolder
        val until = System.currentTimeMillis() + 20_000
        while (shipped.state.value == null && System.currentTimeMillis() < until) Thread.sleep(20)
        assertEquals(emptyMap<String, ServicesConfiguration.Service>(), shipped.state.value?.services)

        // unlisted is never named by a configuration; the order of this list is the order active()
        // reports.
        val names = listOf("always", "inside", "outside", "never", "unlisted")
        val services = names.associate { ServiceKey(it) to Service() }
        val resolver = unwrap(ServiceLocator.container.resolve(ProjectUrlResolver::class, Unit, BindingParams())) as ProjectUrlResolver
        val ready = MutableStateFlow(false)
        val holder = ServicesConfigurationHolder()
        val initializer = ServiceInitializer(
            ConcreteServiceManager(services, resolver),
            ConfigSource(object : IPLocationInitializer { override val isReady = ready }),
            services.values.toList(),
            holder,
        )
        val scope = CoroutineScope(Dispatchers.Default)
        scope.launch { initializer.initialize() }
        // Keeps the order of names, so each expected list must follow it.
        fun active() = names.filter { services.getValue(ServiceKey(it)).isActive }
        // Polls every 10 ms for up to 5 seconds, then asserts once, so a timeout reports the last
        // list seen.
        fun awaitActive(expected: List<String>) {
            val end = System.currentTimeMillis() + 5_000
            while (active() != expected && System.currentTimeMillis() < end) Thread.sleep(10)
            assertEquals(expected, active())
        }
        try {
            holder.state.value = Json.decodeFromString(
                ServicesConfiguration.serializer(),
                """{"services":{"always":{"start":"ALWAYS"},"inside":{"start":"IN_RESTRICTED_AREA"},
                   "outside":{"start":"OUTSIDE_RESTRICTED_AREA"},"never":{"start":"NEVER"}}}""",
            )
            // Every service is off until the IP location is known.
            awaitActive(emptyList())
            // No IP location was fetched: the device counts as inside the restricted area.
            ready.value = true
            awaitActive(listOf("always", "inside"))
            // A service the configuration no longer names is stopped; the others keep their state.
            holder.state.value = ServicesConfiguration(mapOf("inside" to ServicesConfiguration.Service(ServicesConfiguration.Start.IN_RESTRICTED_AREA)))
            awaitActive(listOf("inside"))
        } finally {
            // Cancelling the scope stops the initializer even when an assertion has failed.
            scope.cancel()
        }
    }
}
