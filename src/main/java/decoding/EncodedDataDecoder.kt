package decoding

import kotlinx.serialization.KSerializer
import kotlinx.serialization.json.Json

/** Decodes the layout data a screen keeps as text. */
class EncodedDataDecoder(private val json: Json) {
    fun <T> decode(encodedData: String, serializer: KSerializer<T>): T = json.decodeFromString(serializer, encodedData)
}
