package app.remotestate

import app.common.StorageContainer
import app.common.StorageKey
import app.di.binding.BindingParams
import app.di.locator.ServiceLocator
import app.util.unwrap
import com.allevan.core.remotestate.models.CustomRemoteState
import kotlinx.serialization.KSerializer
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
