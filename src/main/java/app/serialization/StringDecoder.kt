package app.serialization

import kotlinx.serialization.DeserializationStrategy
import kotlinx.serialization.json.Json

/** Reads a screen's layout data back from the text it was saved as, with the program's [json]. */
class StringDecoder(private val json: Json) {
    fun <T> decode(text: String, deserializer: DeserializationStrategy<T>): T = json.decodeFromString(deserializer, text)
}
