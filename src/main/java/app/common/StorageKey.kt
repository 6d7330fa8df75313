package app.common

/**
 * The full name under which one value is kept in local storage: the names of its storage nodes
 * and its own name, joined by the root's separator.
 */
class StorageKey(override val value: String) : StoreKey {
    override fun toString(): String = value
}
