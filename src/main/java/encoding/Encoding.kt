package encoding

import android.os.Bundle
import conditions.ConditionParameter
import kotlinx.serialization.DeserializationStrategy
import kotlinx.serialization.json.Json

/** Decodes the JSON text [string] with [deserializer]. */
fun <T> Json.decode(string: String, deserializer: DeserializationStrategy<T>): T = decodeFromString(deserializer, string)

/** Puts [value] under [key] as its JSON text, written by its own serializer. */
fun <T : ConditionParameter<T>> Bundle.putEncodable(key: String, value: T) = putString(key, value.asString())
