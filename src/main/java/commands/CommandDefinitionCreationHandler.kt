package commands

import app.common.ProjectUrlResolver
import app.di.binding.BindingParams
import app.di.resolver.BindingResolver
import app.fetch.ConcreteLocationManager
import app.geofencing.GeofenceController
import app.remotestate.RemoteStateStore
import app.util.unwrap
import binding.LazyBinding
import kotlinx.coroutines.CoroutineScope

/**
 * Builds the location manager: the regions watched through geofencing, with the regions the device
 * is in kept in the project's storage and sent as remote state: kind 3, the one the location module
 * builds.
 */
class CommandDefinitionCreationHandler(private val kind: Int) : (BindingResolver, BindingParams) -> Any {
    override fun invoke(scope: BindingResolver, params: BindingParams): Any = ConcreteLocationManager(
        unwrap(scope.resolve(GeofenceController::class, Unit, BindingParams())) as GeofenceController,
        unwrap(scope.resolve(RemoteStateStore::class, Unit, BindingParams())) as RemoteStateStore,
        LazyBinding(ProjectUrlResolver::class, scope, Unit),
        unwrap(scope.resolve(CoroutineScope::class, Unit, BindingParams())) as CoroutineScope,
    )
}
