package metadata.flow

/**
 * The shared errors a condition throws when its parameters lack what it needs.
 */
object ConditionErrors {
    /** A condition that reads a value was given none. */
    @JvmField
    val missingValue = IllegalArgumentException("Condition was missing actual params")

    /** A time condition was given neither a start nor an end. */
    @JvmField
    val missingTimeRange = IllegalArgumentException("Time condition needs at least one of from and to")
}
