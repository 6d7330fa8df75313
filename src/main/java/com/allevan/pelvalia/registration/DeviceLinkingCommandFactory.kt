package com.allevan.pelvalia.registration

import app.di.binding.BindingParams
import app.di.resolver.BindingResolver
import app.util.unwrap
import com.allevan.interfacekit.navigation.route.RouteNavigator
import com.allevan.pelvalia.registration.commands.DeviceLinkingCommand
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers

/**
 * Builds the device linking command, each with a scope of its own on the main thread. The
 * registration module asks for it with [kind] 0 (of the R8-merged onboarding command factory).
 */
class DeviceLinkingCommandFactory(val kind: Int) : (BindingResolver, BindingParams) -> Any {
    override fun invoke(scope: BindingResolver, params: BindingParams): Any = DeviceLinkingCommand(
        unwrap(scope.resolve(RouteNavigator::class, Unit, BindingParams())) as RouteNavigator,
        CoroutineScope(Dispatchers.Main),
    )
}
