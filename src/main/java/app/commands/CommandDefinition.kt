package app.commands

import app.common.ProjectUrlResolver
import app.di.binding.BindingParams
import app.di.resolver.BindingResolver
import app.fetch.ConcreteLocationManager
import app.geofencing.GeofenceController
import app.lists.ListContentRecord
import app.maps.locationlist.LocationItemsMapper
import app.remotestate.RemoteStateStore
import app.util.unwrap
import binding.LazyBinding
import com.allevan.interfacekit.commands.system.CommandExecutor
import db.LocationItemSource
import kotlinx.coroutines.CoroutineScope

/**
 * Builds what a binding asks for by [kind]: 0 the command registry over the bindings of its scope
 * (the commands module's), 3 the location manager, the regions watched through geofencing with the
 * regions the device is in kept in the project's storage and sent as remote state (the location
 * module's), 4 the content's locations as the generic list's items ("ListProvider.Locations", the
 * locations list module's).
 */
class CommandDefinition(private val kind: Int) : (BindingResolver, BindingParams) -> Any {
    override fun invoke(scope: BindingResolver, params: BindingParams): Any = when (kind) {
        0 -> CommandExecutor(scope)
        3 -> ConcreteLocationManager(
            unwrap(scope.resolve(GeofenceController::class, Unit, BindingParams())) as GeofenceController,
            unwrap(scope.resolve(RemoteStateStore::class, Unit, BindingParams())) as RemoteStateStore,
            LazyBinding(ProjectUrlResolver::class, scope, Unit),
            unwrap(scope.resolve(CoroutineScope::class, Unit, BindingParams())) as CoroutineScope,
        )
        4 -> @Suppress("UNCHECKED_CAST")
        ListContentRecord(LocationItemsMapper(unwrap(scope.resolve(LocationItemSource::class, Unit, BindingParams())) as LocationItemSource, null) as suspend () -> List<ListContentRecord.ContentItem>)
        else -> throw IllegalArgumentException("No command definition of kind $kind")
    }
}
