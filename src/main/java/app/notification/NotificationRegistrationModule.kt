package app.notification

import android.content.Context
import app.common.ProjectUrlResolver
import app.di.assembly.BindingsModule
import app.di.binding.BindingParams
import app.di.registry.BindingRegistry
import app.di.registry.BindingScope
import app.di.resolver.BindingResolver
import app.files.ContentHandler
import app.ota.api.OtaApi
import app.util.unwrap
import binding.LazyBinding
import com.allevan.core.notification.repository.ConcreteNotificationRepository
import config.RemoteStateRepository
import geofence.GeofenceLogger

/**
 * Binds the push registration: the notification repository that keeps the device registered with
 * the current project's notifications API.
 */
class NotificationRegistrationModule : BindingsModule {
    override fun registerBindings(registry: BindingRegistry) {
        registry.bind(NotificationRegistrar::class, BindingScope.SINGLETON, Unit) {
            ConcreteNotificationRepository(
                unwrap(resolve(OtaApi::class, Unit, BindingParams())) as OtaApi,
                unwrap(resolve(ContentHandler::class, Unit, BindingParams())) as ContentHandler,
                (unwrap(resolve(RemoteStateRepository::class, Unit, BindingParams())) as RemoteStateRepository).state,
                LazyBinding(ProjectUrlResolver::class, this, Unit),
                unwrap(resolve(Context::class, Unit, BindingParams())) as Context,
                unwrap(resolve(GeofenceLogger::class, Unit, BindingParams())) as GeofenceLogger,
            )
        }
    }

    override fun onBindingsRegistered(resolver: BindingResolver) = Unit
}
