package provider

/** The built [ticketproviders.TicketProvider], under the name that ShowclixProvider gives it. */
typealias TicketingProvider<D> = ticketproviders.TicketProvider<D>
