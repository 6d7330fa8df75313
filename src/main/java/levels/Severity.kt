package levels

/**
 * Severity of a log line, in android.util.Log's priority order.
 */
enum class Severity(val priority: Int) { VERBOSE(2), DEBUG(3), INFO(4), WARN(5), ERROR(6) }
