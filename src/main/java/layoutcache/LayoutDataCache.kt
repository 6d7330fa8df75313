package layoutcache

/**
 * Layout data of the fragments on screen, keyed by the key a fragment keeps in its arguments, so a
 * recreated fragment finds its data again. A fresh start clears it.
 */
class LayoutDataCache {
    private val entries = HashMap<Int, Any>()

    @Synchronized
    fun put(key: Int, data: Any) {
        entries[key] = data
    }

    @Synchronized
    fun clear() = entries.clear()
}
