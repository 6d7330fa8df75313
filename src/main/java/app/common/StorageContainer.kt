package app.common

import android.content.SharedPreferences

/**
 * The raw store under local storage: each value is a string (the JSON text of the value) kept in
 * SharedPreferences under its full key.
 */
class StorageContainer(private val preferences: SharedPreferences) {
    fun get(key: StorageKey): String? = preferences.getString(key.value, null)

    fun put(key: StorageKey, value: String) {
        preferences.edit().putString(key.value, value).apply()
    }

    fun contains(key: StorageKey): Boolean = preferences.contains(key.value)
}
