package app.factory

import android.content.Context
import app.di.binding.BindingParams
import app.di.resolver.BindingResolver
import app.util.unwrap
import com.allevan.app.R
import com.allevan.interfacekit.navigation.route.LinkRouteResolver

/**
 * Builds the navigation binding of the given kind: 3 is the route resolver, which reads links of
 * the app's deep link scheme.
 */
class BindingFactory(private val kind: Int) : Function2<BindingResolver, BindingParams, Any> {
    override fun invoke(resolver: BindingResolver, params: BindingParams): Any = when (kind) {
        3 -> LinkRouteResolver(
            (unwrap(resolver.resolve(Context::class, Unit, BindingParams())) as Context).getString(R.string.deep_link_scheme),
        )
        else -> throw IllegalArgumentException("No navigation binding of kind $kind")
    }
}
