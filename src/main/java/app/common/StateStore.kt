package app.common

/**
 * The raw store under local storage, under the name the registration's readers and writers give
 * it: the string kept under a key. [StorageContainer] is the one store.
 */
interface StateStore {
    fun get(key: StoreKey): String?

    fun put(key: StoreKey, value: String)
}
