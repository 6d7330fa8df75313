package conditions

import app.di.binding.BindingParams
import app.di.locator.ServiceLocator
import app.util.unwrap
import kotlinx.serialization.KSerializer
import kotlinx.serialization.json.Json

/**
 * A serializable parameter of a condition, feature or widget.
 */
interface ConditionParameter<T> {
    fun serializer(): KSerializer<T>

    /** The program's Json, which encodes and decodes parameters. */
    fun json(): Json = unwrap(ServiceLocator.container.resolve(Json::class, Unit, BindingParams())) as Json

    /** This parameter encoded as a JSON string. */
    @Suppress("UNCHECKED_CAST")
    fun asString(): String = json().encodeToString(serializer(), this as T)

    companion object
}
