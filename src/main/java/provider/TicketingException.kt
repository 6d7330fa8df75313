package provider

/**
 * A ticketing provider could not give the tickets; [Unauthorized] when it refused the session.
 */
open class TicketingException(cause: Throwable) : Exception(cause) {
    class Unauthorized(cause: Throwable) : TicketingException(cause)
}
