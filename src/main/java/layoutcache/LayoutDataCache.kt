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

    /** The data under [key]; data kept as its encoded text is decoded by [restore]. */
    @Synchronized
    fun load(key: Int, restore: Function1<String, Any?>): Any? = when (val data = entries[key]) {
        is String -> restore(data)
        else -> data
    }

    @Synchronized
    fun clear() = entries.clear()
}
