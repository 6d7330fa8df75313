package app.elvetix

import androidx.lifecycle.ViewModel
import app.common.ProjectUrlResolver
import app.deferredcommand.CommandHandler
import app.deferredcommand.DeferredCommandService
import app.di.assembly.BindingsModule
import app.di.binding.BindingParams
import app.di.registry.BindingRegistry
import app.di.registry.BindingScope
import app.di.resolver.BindingResolver
import app.permissions.PermissionManager
import app.registration.RegistrationHandler
import app.util.unwrap
import com.allevan.core.deferredcommand.DeferredCommandKey
import com.allevan.core.deferredcommand.DeferredCommandState
import com.allevan.interfacekit.navigation.route.RouteNavigator
import features.FeatureRegistry
import geofence.GeofenceLogger
import localization.LocalizationService2
import pelvalia.api.PelvaliaApi

/**
 * Binds the check-in feature (Pelvalia.Elvetix), the check-in screen's view model and the deferred
 * check-in's handler. ElvetixModule binds the same through the view model, deferred command and
 * link resolver of the check-in's Java side, which the Kotlin classes here stand for; until that
 * module compiles, this one does it.
 */
class ElvetixBindings : BindingsModule {
    override fun registerBindings(registry: BindingRegistry) {
        FeatureRegistry.register(registry, ElvetixFeature.ELVETIX_KEY) { _: BindingResolver, _: BindingParams -> ElvetixFeature() }
        registry.bind(ViewModel::class, BindingScope.PROVIDER, ElvetixCheckInViewModel::class.java) {
            ElvetixCheckInViewModel(
                get(PelvaliaApi::class),
                get(PermissionManager::class),
                get(LocalizationService2::class),
                get(RegistrationHandler::class),
                get(ProjectUrlResolver::class),
                get(RouteNavigator::class),
                // Looked up when a check-in is deferred.
                object : DeferredCommandService {
                    override suspend fun runCommand(commandState: DeferredCommandState) =
                        get(DeferredCommandService::class).runCommand(commandState)
                },
            )
        }
        registry.bind(CommandHandler::class, BindingScope.SINGLETON, DeferredCommandKey.elvetixCheckIn) {
            DelayedElvetixCheckInCommand(get(PelvaliaApi::class), get(ProjectUrlResolver::class), get(GeofenceLogger::class))
        }
    }

    override fun onBindingsRegistered(resolver: BindingResolver) = Unit

    private companion object {
        @Suppress("UNCHECKED_CAST")
        fun <T : Any> BindingResolver.get(type: kotlin.reflect.KClass<T>): T = unwrap(resolve(type, Unit, BindingParams())) as T
    }
}
