package app.servicemanager

import app.common.ProjectUrlResolver
import app.di.assembly.BindingsModule
import app.di.binding.BindingParams
import app.di.registry.BindingRegistry
import app.di.registry.BindingScope
import app.di.resolver.BindingResolver
import app.iplocation.ConfigSource
import app.util.get
import app.util.unwrap
import com.allevan.core.services.manager.ServicesConfigurationHolder
import com.allevan.core.services.manager.ServicesRecipe
import iplocationcore.IPLocationInitializer
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import servicemanager.ServiceKey

/**
 * The services manager: the holder of the content's services configuration and its content
 * recipe, and the manager of the managed services (the ManagedService bindings, each qualified by
 * its name in the configuration). Once all bindings are in, every managed service starts
 * inactive and each configuration the content gives starts and stops them, as soon as the IP
 * location is known.
 */
class ServiceManagerModule : BindingsModule {
    override fun registerBindings(registry: BindingRegistry) {
        registry.bind(ServicesConfigurationHolder::class, BindingScope.SINGLETON, Unit) { ServicesConfigurationHolder() }
        registry.bind(ServicesRecipe::class, BindingScope.PROVIDER, "recipe") {
            ServicesRecipe(unwrap(resolve(ServicesConfigurationHolder::class, Unit, BindingParams())) as ServicesConfigurationHolder)
        }
    }

    override fun onBindingsRegistered(resolver: BindingResolver) {
        val services = resolver.findBindings { it.type == ManagedService::class }.associate { binding ->
            ServiceKey(binding.qualifier as String) to (unwrap(resolver.resolve(ManagedService::class, binding.qualifier, BindingParams())) as ManagedService)
        }
        val manager = ConcreteServiceManager(services, resolver.get<ProjectUrlResolver>())
        val initializer = ServiceInitializer(
            manager,
            ConfigSource(resolver.get<IPLocationInitializer>()),
            services.values.toList(),
            resolver.get<ServicesConfigurationHolder>(),
        )
        resolver.get<CoroutineScope>().launch { initializer.initialize() }
    }
}
