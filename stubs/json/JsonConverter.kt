// Stands for kotlinx.serialization.json.Json (its default instance) under the name and member the
// decompiled code gives it: encoding a value to a JSON element.
package json

import kotlinx.serialization.json.Json
import kotlinx.serialization.json.JsonElement
import kotlinx.serialization.json.encodeToJsonElement

object JsonConverter {
    inline fun <reified T> toJsonElement(value: T): JsonElement = Json.encodeToJsonElement(value)
}
