/*
 * Keeps the set of deferred command states as one JSON string under this storage's key, read back
 * as an empty set when nothing is stored. Both ways go through the Json the program's container
 * binds under "localStorage", so that container must be in place before the first read or write.
 */
package app.deferredcommand

import app.di.binding.BindingParams
import app.di.locator.ServiceLocator
import app.util.unwrap
import com.allevan.core.deferredcommand.DeferredCommandState
import kotlinx.serialization.builtins.SetSerializer
import kotlinx.serialization.json.Json
import localstorage.LocalStorage
import localstorage.LocalStorageProperty

/**
 * The deferred commands waiting in a project's storage, under "deferredCommands".
 */
class DeferredCommandStorage(parent: LocalStorage) : LocalStorage("deferredCommands", parent) {
    /**
     * The getter decodes the whole stored set, or gives the empty set when the key is absent; the
     * setter encodes the whole set and replaces what was stored before.
     */
    val states by LocalStorageProperty<Set<DeferredCommandState>>(
        { key, container -> { container.get(key)?.let { json("localStorage").decodeFromString(serializer, it) } ?: emptySet() } },
        { key, container -> { value -> container.put(key, json("localStorage").encodeToString(serializer, value)) } },
        emptySet(),
        { _, _, initial -> initial },
    )

    private companion object {
        val serializer = SetSerializer(DeferredCommandState.serializer())

        // Looked up in the container again on each call, not kept.
        fun json(qualifier: String) = unwrap(ServiceLocator.container.resolve(Json::class, qualifier, BindingParams())) as Json
    }
}
