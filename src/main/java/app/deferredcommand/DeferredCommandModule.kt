package app.deferredcommand

import androidx.lifecycle.ProcessLifecycleOwner
import app.common.ProjectUrlResolver
import app.di.assembly.BindingsModule
import app.di.binding.BindingParams
import app.di.registry.BindingRegistry
import app.di.registry.BindingScope
import app.di.resolver.BindingResolver
import app.util.unwrap
import geofence.GeofenceLogger
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.MutableStateFlow

/**
 * The deferred command service over every bound command handler. No file of the tree holds the
 * commands back, so they may run whenever the service runs its loop: when a command is deferred
 * and each time the app comes to the foreground.
 */
class DeferredCommandModule : BindingsModule {
    override fun registerBindings(registry: BindingRegistry) {
        registry.bind(DeferredCommandService::class, BindingScope.SINGLETON, Unit) {
            val handlers = findBindings { it.type == CommandHandler::class }.mapTo(ArrayList()) { binding ->
                unwrap(resolve(CommandHandler::class, binding.qualifier, BindingParams())) as CommandHandler
            }
            ConcreteDeferredCommandService(
                handlers,
                unwrap(resolve(ProjectUrlResolver::class, Unit, BindingParams())) as ProjectUrlResolver,
                unwrap(resolve(GeofenceLogger::class, Unit, BindingParams())) as GeofenceLogger,
                object : CommandSource {
                    override val isEligible = MutableStateFlow(true)
                },
                ProcessLifecycleOwner.get() as ProcessLifecycleOwner,
                unwrap(resolve(CoroutineScope::class, Unit, BindingParams())) as CoroutineScope,
                Dispatchers.IO,
            )
        }
    }

    // Started with the app, so that the commands kept from an earlier run run on its first start.
    override fun onBindingsRegistered(resolver: BindingResolver) {
        resolver.resolve(DeferredCommandService::class, Unit, BindingParams())
    }
}
