package app.remotestate

import app.common.StorageContainer
import app.common.StorageKey
import app.di.binding.BindingParams
import app.di.locator.ServiceLocator
import app.util.unwrap
import com.allevan.core.remotestate.RemoteStateEntry
import com.allevan.core.remotestate.models.CustomRemoteState
import kotlinx.serialization.KSerializer
import kotlinx.serialization.builtins.ListSerializer
import kotlinx.serialization.json.Json

// The readers and writers of the remote-state storage that RemoteStateStorage names besides the
// given ones: values are JSON, read with the program's Json and written with the one bound under
// "localStorage", like the others of this storage.

private fun <T> read(container: StorageContainer, key: StorageKey, serializer: KSerializer<T>): T? =
    container.get(key)?.let {
        (unwrap(ServiceLocator.container.resolve(Json::class, Unit, BindingParams())) as Json).decodeFromString(serializer, it)
    }

private fun <T> write(container: StorageContainer, key: StorageKey, serializer: KSerializer<T>, value: T) =
    container.put(key, (unwrap(ServiceLocator.container.resolve(Json::class, "localStorage", BindingParams())) as Json).encodeToString(serializer, value))

private val entries = ListSerializer(RemoteStateEntry.serializer())

/** Writes the queued messages. */
class ConvertingCollector(private val container: StorageContainer, private val key: StorageKey) :
    Function1<List<RemoteStateEntry>, Unit> {
    override fun invoke(value: List<RemoteStateEntry>) = write(container, key, entries, value)
}

/** Reads the queued dispatches; nothing stored reads as no entry. */
class DispatchesValue(private val container: StorageContainer, private val key: StorageKey) :
    Function0<List<RemoteStateEntry>> {
    override fun invoke(): List<RemoteStateEntry> = read(container, key, entries) ?: emptyList()
}

/** Writes the queued dispatches. */
class CustomValue(private val container: StorageContainer, private val key: StorageKey) :
    Function1<List<RemoteStateEntry>, Unit> {
    override fun invoke(value: List<RemoteStateEntry>) = write(container, key, entries, value)
}

/** Reads the custom state; nothing stored reads as [default], the property's own default. */
class CustomValueWithState(
    private val container: StorageContainer,
    private val key: StorageKey,
    private val default: CustomRemoteState,
) : Function0<CustomRemoteState> {
    override fun invoke(): CustomRemoteState = read(container, key, CustomRemoteState.serializer()) ?: default
}

/** Writes the custom state. */
class ConfigurationValue(private val container: StorageContainer, private val key: StorageKey) :
    Function1<CustomRemoteState, Unit> {
    override fun invoke(value: CustomRemoteState) = write(container, key, CustomRemoteState.serializer(), value)
}
