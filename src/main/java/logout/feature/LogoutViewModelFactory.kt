package logout.feature

import app.assembly.RootLayoutFactory
import app.di.binding.BindingParams
import app.di.resolver.BindingResolver
import app.log.logError
import app.registration.RegistrationHandler
import app.util.unwrap
import architecture.ExceptionHandler
import geofence.GeofenceLogger
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import metrics.MetricsListener
import repository.Repository
import storefactory.StoreFactory

/**
 * Builds the logout screen's view model: its store reduces the screen's actions with
 * [LogoutReducer], which tracks them; signing out goes through the registration handler and
 * rebuilds the root layout. (Kind 4 of the R8-merged view model provider the bindings named.)
 */
class LogoutViewModelFactory : Function2<BindingResolver, BindingParams, Any> {
    override fun invoke(scope: BindingResolver, params: BindingParams): Any {
        val logger = unwrap(scope.resolve(GeofenceLogger::class, Unit, BindingParams())) as GeofenceLogger
        val store = StoreFactory.create(
            LogoutState(),
            LogoutReducer(unwrap(scope.resolve(MetricsListener::class, Unit, BindingParams())) as MetricsListener),
            ExceptionHandler { logger.logError("The logout screen failed", it) },
            CoroutineScope(SupervisorJob() + Dispatchers.Main.immediate),
        )
        return LogoutViewModel(
            Repository(),
            store,
            unwrap(scope.resolve(RegistrationHandler::class, Unit, BindingParams())) as RegistrationHandler,
            unwrap(scope.resolve(RootLayoutFactory::class, Unit, BindingParams())) as RootLayoutFactory,
        )
    }
}
