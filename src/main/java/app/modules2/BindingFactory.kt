package app.modules2

import android.content.Context
import app.common.ProjectUrlResolver
import app.di.binding.BindingParams
import app.di.resolver.BindingResolver
import app.util.unwrap
import binding.LazyBinding
import com.allevan.interfacekit.interests.recipe.InterestsConfigurationHolder
import com.allevan.interfacekit.navigation.route.RouteNavigator
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob

/**
 * Builds the bindings the permission and interests modules ask for by [kind]: 0 is the
 * permission manager, whose requests run on the main thread; 3 the holder of the content's
 * interests configuration.
 */
class BindingFactory(val kind: Int) : (BindingResolver, BindingParams) -> Any {
    override fun invoke(scope: BindingResolver, params: BindingParams): Any = when (kind) {
        0 -> PermissionsController(
            unwrap(scope.resolve(Context::class, Unit, BindingParams())) as Context,
            unwrap(scope.resolve(RouteNavigator::class, Unit, BindingParams())) as RouteNavigator,
            LazyBinding(ProjectUrlResolver::class, scope, Unit),
            CoroutineScope(SupervisorJob() + Dispatchers.Main),
        )
        else -> InterestsConfigurationHolder()
    }
}
