package converters

import kotlinx.serialization.builtins.ListSerializer
import kotlinx.serialization.builtins.serializer
import kotlinx.serialization.json.Json

/**
 * The event database's type converter: a list of strings is stored as its JSON array text.
 */
class StringListConverter() {
    /** The generated DAOs build it with a number that selects nothing here. */
    @Suppress("UNUSED_PARAMETER")
    constructor(kind: Int) : this()

    companion object {
        private val serializer = ListSerializer(String.serializer())

        @JvmStatic
        fun toJson(list: List<String>): String = Json.encodeToString(serializer, list)

        @JvmStatic
        fun fromJson(text: String): List<String> = Json.decodeFromString(serializer, text)
    }
}
