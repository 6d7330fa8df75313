package viewmodels

import app.di.binding.BindingParams
import app.di.resolver.BindingResolver
import app.ticketing.DrareNoViewModel
import app.util.unwrap
import com.allevan.ticketing.providers.ProviderInfo
import kotlinx.coroutines.Dispatchers
import ticketingproviders.TicketingProviderRegistry

/**
 * Builds the tickets screen's view model over the provider of the provider info given as the first
 * binding parameter, working in the background on the default dispatcher: kind 1, the one the
 * ticketing bindings build.
 */
class ViewModelFactory(val kind: Int) : (BindingResolver, BindingParams) -> Any {
    override fun invoke(scope: BindingResolver, params: BindingParams): Any {
        val registry = unwrap(scope.resolve(TicketingProviderRegistry::class, Unit, BindingParams())) as TicketingProviderRegistry
        return DrareNoViewModel(registry.register(params.values[0] as ProviderInfo), Dispatchers.Default)
    }
}
