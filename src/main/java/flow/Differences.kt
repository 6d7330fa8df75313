package flow

/**
 * What came into a collection and what left it between two of its values.
 */
data class Differences<T>(val insertions: List<T>, val deletions: List<T>)
