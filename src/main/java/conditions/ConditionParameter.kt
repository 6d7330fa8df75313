package conditions

import app.di.binding.BindingParams
import app.di.locator.ServiceLocator
import app.log.logError
import app.util.unwrap
import kotlinx.serialization.KSerializer
import kotlinx.serialization.SerializationException
import kotlinx.serialization.serializer
import kotlinx.serialization.json.Json
import kotlinx.serialization.json.JsonElement
import kotlinx.serialization.modules.EmptySerializersModule
import kotlinx.serialization.modules.SerializersModule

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

    /** The module that resolves the parameter's polymorphic and contextual parts. */
    fun getSerializersModule(): SerializersModule = ConditionParametersDefaults.serializersModule()

    /** The parameter as JSON, written by its own [serializer]. */
    fun toJson(): JsonElement = ConditionParametersDefaults.toJson(this)

    /** The Json that encodes the parameter's type with it: the program's. */
    fun getTypeInfo(): Json = ConditionParametersDefaults.getTypeInfoDefault()

    companion object {
        /** Decodes [element] with the program's Json; a failure is logged and thrown on. */
        inline fun <reified T> decodeFromJsonElement(element: JsonElement): T {
            val json = unwrap(ServiceLocator.container.resolve(Json::class, Unit, BindingParams())) as Json
            return try {
                json.decodeFromJsonElement(serializer<T>(), element)
            } catch (e: SerializationException) {
                ServiceLocator.container.logger.logError("JsonElement decoding of ${javaClass} went wrong: ${e.message}")
                throw e
            }
        }

        /** Decodes the JSON text [string] with the program's Json; a failure is logged and thrown on. */
        inline fun <reified T> decodeFromString(string: String): T {
            val json = unwrap(ServiceLocator.container.resolve(Json::class, Unit, BindingParams())) as Json
            return try {
                json.decodeFromString(serializer<T>(), string)
            } catch (e: SerializationException) {
                ServiceLocator.container.logger.logError("String decoding of ${javaClass} went wrong: ${e.message}")
                throw e
            }
        }
    }

    object ConditionParametersDefaults {
        @JvmStatic
        fun serializersModule(): SerializersModule = EmptySerializersModule()

        @JvmStatic
        fun <T> toJson(parameter: ConditionParameter<T>): JsonElement {
            @Suppress("UNCHECKED_CAST")
            val value = parameter as T
            return Json { serializersModule = parameter.getSerializersModule() }
                .encodeToJsonElement(parameter.serializer(), value)
        }

        @JvmStatic
        fun <T> toJsonDefault(parameter: ConditionParameter<T>): JsonElement = toJson(parameter)

        @JvmStatic
        fun getTypeInfoDefault(): Json = unwrap(ServiceLocator.container.resolve(Json::class, Unit, BindingParams())) as Json
    }
}
