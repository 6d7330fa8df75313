package app.di2

import app.assembly.RootLayoutFactory
import app.common.ProjectUrlResolver
import app.di.resolver.BindingResolver
import app.log.logError
import app.registration.RegistrationHandler
import app.util.get
import architecture.ExceptionHandler
import com.allevan.interfacekit.navigation.route.RouteNavigator
import com.allevan.ticketing.providers.showclix.login.ShowclixLoginMagicLinkCommand
import geofence.GeofenceLogger
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import logout.feature.LogoutReducer
import logout.feature.LogoutState
import logout.feature.LogoutViewModel
import metrics.MetricsListener
import repository.Repository
import storefactory.StoreFactory

/**
 * Builds what a binding asks for by [kind]: 1 the Showclix magic-link command, each with a scope
 * of its own on the main thread; 4 the logout screen's view model, whose store reduces the
 * screen's actions with [LogoutReducer], which tracks them, and whose signing out goes through
 * the registration handler and rebuilds the root layout.
 */
class ScheduleListViewModelProvider(private val kind: Int) : Sc.p_2 {
    override fun n(p0: Any?, p1: Any?): Any {
        val scope = p0 as BindingResolver
        if (kind == 1) {
            return ShowclixLoginMagicLinkCommand(scope.get<RouteNavigator>(), scope.get<ProjectUrlResolver>(), CoroutineScope(Dispatchers.Main))
        }
        val logger = scope.get<GeofenceLogger>()
        val store = StoreFactory.create(
            LogoutState(),
            LogoutReducer(scope.get<MetricsListener>()),
            ExceptionHandler { logger.logError("The logout screen failed", it) },
            CoroutineScope(SupervisorJob() + Dispatchers.Main.immediate),
        )
        return LogoutViewModel(Repository(), store, scope.get<RegistrationHandler>(), scope.get<RootLayoutFactory>())
    }
}
