package core

/** The ticketing providers the app knows. */
enum class TicketingProviderType { SHOWCLIX }
