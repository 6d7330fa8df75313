package app.common

/**
 * The full name under which one value is kept in local storage, under the name the registration's
 * readers and writers give it. [StorageKey] is the one key.
 */
interface StoreKey {
    val value: String
}
