package app.common

import android.content.SharedPreferences
import java.util.Collections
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

    /**
     * The listeners of the flows being collected. SharedPreferences holds its listeners weakly, so
     * without these a collector that nothing else holds would stop hearing of writes once collected
     * as garbage.
     */
    private val listeners = Collections.synchronizedSet(HashSet<SharedPreferences.OnSharedPreferenceChangeListener>())

    /** Emits each time the value under [key] is written, while collected. */
    fun changes(key: StorageKey): Flow<Unit> = callbackFlow {
        val listener = SharedPreferences.OnSharedPreferenceChangeListener { _, changed ->
            if (changed == key.value) trySend(Unit)
        }
        listeners.add(listener)
        preferences.registerOnSharedPreferenceChangeListener(listener)
        awaitClose {
            preferences.unregisterOnSharedPreferenceChangeListener(listener)
            listeners.remove(listener)
        }
    }.conflate()
}
