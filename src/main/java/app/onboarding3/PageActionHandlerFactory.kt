package app.onboarding3

import app.commands.CommandHandler
import app.device.DeviceInfo
import app.di.binding.BindingParams
import app.di.resolver.BindingResolver
import app.permissions.PermissionManager
import app.util.unwrap
import com.allevan.interfacekit.navigation.route.RouteNavigator
import com.allevan.interfacekit.onboarding.pages.ConcreteOnboardingPageActionHandler

/**
 * Builds the handler of onboarding page actions. The onboarding bindings ask for it with [kind] 6.
 */
class PageActionHandlerFactory(val kind: Int) : (BindingResolver, BindingParams) -> Any {
    override fun invoke(scope: BindingResolver, params: BindingParams): Any = ConcreteOnboardingPageActionHandler(
        unwrap(scope.resolve(RouteNavigator::class, Unit, BindingParams())) as RouteNavigator,
        unwrap(scope.resolve(CommandHandler::class, Unit, BindingParams())) as CommandHandler,
        unwrap(scope.resolve(PermissionManager::class, Unit, BindingParams())) as PermissionManager,
        unwrap(scope.resolve(DeviceInfo::class, Unit, BindingParams())) as DeviceInfo,
    )
}
