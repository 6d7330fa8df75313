/*
 * Mutable builder over a persistent hash trie that starts from an existing PersistentHashMap's
 * root and size. Put, remove and putAll swap root for the node that the TrieNode call returns,
 * passing this builder along so the call can report back through oldValue and setSize.
 * buildMapView returns the cached map while root is unchanged, and otherwise wraps the current
 * root and size in a new map after replacing edits.
 */
package app.persistentmap

import core.CoreServices
import util.RemovalCounter

internal class PersistentHashMapBuilder<K, V> : AbstractMutableMap<K, V> {
    var root: TrieNode<K, V>
    override var size: Int = 0
        private set

    var edits: CoreServices

    var mapView: PersistentHashMap<K, V>

    var modCount: Int = 0

    var oldValue: V? = null

    constructor(map: PersistentHashMap<K, V>) {
        root = map.root
        size = map.size
        mapView = map
        edits = CoreServices(5)
    }

    fun buildMapView(): PersistentHashMap<K, V> {
        // Identity check, so a new map is built only when some edit produced a different root
        // node.
        if (root !== mapView.root) {
            edits = CoreServices(5)
            mapView = PersistentHashMap(root, size)
        }
        return mapView
    }

    override val entries: MutableSet<MutableMap.MutableEntry<K, V>>
        get() = PersistentHashMapBuilderEntries(this)

    override fun clear() {
        root = TrieNode.EMPTY
        setSize(0)
    }

    override fun containsKey(key: K): Boolean {
        return root.containsKey(key, key.hashCode(), 0)
    }

    override fun get(key: K): V? {
        return root.getValue(key, key.hashCode(), 0)
    }

    override fun put(key: K, value: V): V? {
        // Reset so the return value reflects only this call, since root.put receives this builder
        // and oldValue is read back afterwards.
        oldValue = null
        root = root.put(key.hashCode(), key, value, 0, this)
        return oldValue
    }

    override fun putAll(from: Map<out K, V>) {
        // A persistent map, or another builder frozen into one, is merged node by node; any other
        // map falls back to super.putAll.
        val fromPersistentHashMap = from as? PersistentHashMap<K, V> ?: (from as? PersistentHashMapBuilder<K, V>)?.buildMapView()
        if (fromPersistentHashMap != null) {
            val ownedRef = RemovalCounter(0)
            val oldSize = size
            root = root.putAll(fromPersistentHashMap.root, 0, ownedRef, this)
            // Example: 3 entries here, 2 in from and an ownedRef.cont of 1 give a size of 4.
            val newSize = oldSize + fromPersistentHashMap.size - ownedRef.cont
            if (oldSize != newSize) {
                setSize(newSize)
            }
            return
        }
        super.putAll(from)
    }

    override fun remove(key: K): V? {
        oldValue = null
        // A null result becomes the empty node, so root is never null.
        root = root.remove(key.hashCode(), key, 0, this) ?: TrieNode.EMPTY
        return oldValue
    }

    override fun remove(key: K, value: V): Boolean {
        val oldSize = size
        root = root.remove(key.hashCode(), key, value, 0, this) ?: TrieNode.EMPTY
        // Success is judged by whether the size changed.
        return oldSize != size
    }

    fun setSize(newSize: Int) {
        size = newSize
        modCount++
    }
}
