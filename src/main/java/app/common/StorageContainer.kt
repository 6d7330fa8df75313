package app.common

import android.content.SharedPreferences
import kotlinx.coroutines.channels.awaitClose
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.callbackFlow
import kotlinx.coroutines.flow.conflate

/**
 * The raw store under local storage: each value is a string (the JSON text of the value) kept in
 * SharedPreferences under its full key.
 */
class StorageContainer(private val preferences: SharedPreferences) : StateStore {
    override fun get(key: StoreKey): String? = preferences.getString(key.value, null)

    override fun put(key: StoreKey, value: String) {
        preferences.edit().putString(key.value, value).apply()
    }

    fun contains(key: StorageKey): Boolean = preferences.contains(key.value)

    /** Emits each time the value under [key] is written, while collected. */
    fun changes(key: StorageKey): Flow<Unit> = callbackFlow {
        val listener = SharedPreferences.OnSharedPreferenceChangeListener { _, changed ->
            if (changed == key.value) trySend(Unit)
        }
        preferences.registerOnSharedPreferenceChangeListener(listener)
        awaitClose { preferences.unregisterOnSharedPreferenceChangeListener(listener) }
    }.conflate()
}
