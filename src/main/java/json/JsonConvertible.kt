package json

import kotlinx.serialization.KSerializer
import kotlinx.serialization.json.Json

/**
 * A value that writes itself as JSON with its own serializer.
 */
interface JsonConvertible<T> {
    val jsonSerializer: KSerializer<T>

    @Suppress("UNCHECKED_CAST")
    fun toJson(): String = Json.encodeToString(jsonSerializer, this as T)
}
