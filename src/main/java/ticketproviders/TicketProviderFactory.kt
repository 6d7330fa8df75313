package ticketproviders

import com.allevan.ticketing.providers.ProviderInfo

/**
 * Makes the ticketing provider a provider info names, configured with its parameters.
 */
interface TicketProviderFactory {
    fun create(providerInfo: ProviderInfo): TicketProvider<*>
}
