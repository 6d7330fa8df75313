@file:JvmName("JsonProperties")

package app.localstorage

import app.di.binding.BindingParams
import app.di.locator.ServiceLocator
import app.util.unwrap
import kotlinx.serialization.KSerializer
import kotlinx.serialization.json.Json
import localstorage.LocalStorageProperty

/**
 * A stored property whose value is kept as JSON with [serializer], written with the Json of local
 * storage; [default] is what it reads while nothing is stored.
 */
fun <T> jsonProperty(serializer: KSerializer<T>, default: T): LocalStorageProperty<T> = LocalStorageProperty(
    { key, container -> { container.get(key)?.let { json().decodeFromString(serializer, it) } ?: default } },
    { key, container -> { value -> container.put(key, json().encodeToString(serializer, value)) } },
    default,
    { _, _, initial -> initial },
)

private fun json() = unwrap(ServiceLocator.container.resolve(Json::class, "localStorage", BindingParams())) as Json
