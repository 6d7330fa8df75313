package app.common

import kotlinx.serialization.json.JsonBuilder

/**
 * The configuration of the Json that local storage writes its values with ("localStorage"): Json's
 * defaults, which no setting here changes.
 */
class StorageDriver : (JsonBuilder) -> Unit {
    override fun invoke(builder: JsonBuilder) = Unit
}
