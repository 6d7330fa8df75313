/*
 * Registers the TimeZoneSource binding as a TimeZoneProvider built over the RemoteStateRepository
 * that the container resolves.
 */
package timezone

import app.di.assembly.BindingsModule
import app.di.binding.BindingParams
import app.di.registry.BindingRegistry
import app.di.registry.BindingScope
import app.di.resolver.BindingResolver
import app.util.unwrap
import config.RemoteStateRepository

/**
 * Binds the program's time zone: the applied content's, else the device's.
 */
class TimeZoneModule : BindingsModule {
    override fun registerBindings(registry: BindingRegistry) {
        // The Unit qualifier matches the Unit that TimeFormats and TimeConditionLambda pass when
        // they resolve TimeZoneSource.
        registry.bind(TimeZoneSource::class, BindingScope.PROVIDER, Unit) {
            TimeZoneProvider(unwrap(resolve(RemoteStateRepository::class, Unit, BindingParams())) as RemoteStateRepository)
        }
    }

    override fun onBindingsRegistered(resolver: BindingResolver) = Unit
}
