package ticketingproviders

import com.allevan.ticketing.providers.ProviderInfo
import ticketproviders.TicketProvider
import ticketproviders.TicketProviderFactory

/**
 * The ticketing providers in use, one for each provider info: registering an info makes its
 * provider once, and the screens of that info share it.
 */
class TicketingProviderRegistry(private val factory: TicketProviderFactory) {
    private val providers = HashMap<ProviderInfo, TicketProvider<*>>()

    @Synchronized
    fun register(providerInfo: ProviderInfo): TicketProvider<*> = providers.getOrPut(providerInfo) { factory.create(providerInfo) }
}
