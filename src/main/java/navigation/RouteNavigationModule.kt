/*
 * Registers a RouteHandler as the RouteNavigator, built with the Context and GeofenceLogger
 * resolved at construction. The FeatureResolver, RouteResolver and CommandHandler are passed as
 * lambdas that resolve their binding on each call. Nothing runs after all modules have registered.
 */
package navigation

import android.content.Context
import app.commands.CommandHandler
import app.di.assembly.BindingsModule
import app.di.binding.BindingParams
import app.di.registry.BindingRegistry
import app.di.registry.BindingScope
import app.di.resolver.BindingResolver
import app.util.unwrap
import com.allevan.interfacekit.navigation.feature.FeatureResolver
import com.allevan.interfacekit.navigation.route.RouteHandler
import com.allevan.interfacekit.navigation.route.RouteNavigator
import com.allevan.interfacekit.navigation.route.RouteResolver
import geofence.GeofenceLogger

/**
 * Binds the route navigator, which opens routes through the feature resolver, the route resolver
 * and the command handler bound elsewhere, each looked up when a route needs it.
 */
class RouteNavigationModule : BindingsModule {
    override fun registerBindings(registry: BindingRegistry) {
        registry.bind(RouteNavigator::class, BindingScope.SINGLETON, Unit) {
            // The three lambdas defer their lookups until RouteHandler calls them, so those
            // bindings need not be resolvable when the handler is built.
            RouteHandler(
                unwrap(resolve(Context::class, Unit, BindingParams())) as Context,
                { unwrap(resolve(FeatureResolver::class, Unit, BindingParams())) as FeatureResolver },
                { unwrap(resolve(RouteResolver::class, Unit, BindingParams())) as RouteResolver },
                { unwrap(resolve(CommandHandler::class, Unit, BindingParams())) as CommandHandler },
                unwrap(resolve(GeofenceLogger::class, Unit, BindingParams())) as GeofenceLogger,
            )
        }
    }

    /**
     * No work is needed once every module has registered.
     */
    override fun onBindingsRegistered(resolver: BindingResolver) = Unit
}
