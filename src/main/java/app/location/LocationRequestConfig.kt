package app.location

/** How often and how precisely location updates are asked for. */
data class LocationRequestConfig(val priority: Priority, val intervalMillis: Long, val maxWait: Long) {
    enum class Priority { HIGH }
}
