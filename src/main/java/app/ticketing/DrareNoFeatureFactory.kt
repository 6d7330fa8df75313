package app.ticketing

import app.di.binding.BindingParams
import app.di.resolver.BindingResolver
import app.util.unwrap
import ticketingproviders.TicketingProviderRegistry

/**
 * Builds the tickets feature over the registry of ticketing providers. The ticketing bindings ask
 * for it with [kind] 1 (of the R8-merged feature factory).
 */
class DrareNoFeatureFactory(val kind: Int) : (BindingResolver, BindingParams) -> Any {
    override fun invoke(scope: BindingResolver, params: BindingParams): Any =
        DrareNoFeature(unwrap(scope.resolve(TicketingProviderRegistry::class, Unit, BindingParams())) as TicketingProviderRegistry)
}
