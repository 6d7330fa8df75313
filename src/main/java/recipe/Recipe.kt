package recipe

import kotlinx.serialization.json.JsonElement

/**
 * What goes wrong when a feature's recipe builds its layout.
 */
object Recipe {
    /** The parameters name nothing the feature can show. */
    class InvalidParams(val params: JsonElement) : Exception("Invalid parameters: $params")
}
