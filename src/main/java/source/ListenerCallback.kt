package source

/**
 * How a location listener asks for locations: with what [priority], every [intervalMillis] at
 * most, and waiting at most [maxWait] to deliver them in a batch.
 */
class ListenerCallback(
    @JvmField val priority: Priority,
    @JvmField val intervalMillis: Long,
    @JvmField val maxWait: Long,
) {
    enum class Priority { HIGH, MEDIUM }
}
