package app.util

/**
 * Puts two entries into a map at once.
 */
object MapUtils {
    @JvmStatic
    fun <K, V> putPair(firstValue: V, map: MutableMap<K, V>, firstKey: K, secondValue: V, secondKey: K) {
        map[firstKey] = firstValue
        map[secondKey] = secondValue
    }
}
