/*
 * Decodes a Route by looking only at the JSON object's "mode" field, then letting the matching
 * subtype's serializer read the whole object; a missing mode fails as "Unknown route mode: null".
 */
package com.allevan.interfacekit.navigation.route

import kotlinx.serialization.DeserializationStrategy
import kotlinx.serialization.SerializationException
import kotlinx.serialization.json.JsonContentPolymorphicSerializer
import kotlinx.serialization.json.JsonElement
import kotlinx.serialization.json.jsonObject
import kotlinx.serialization.json.jsonPrimitive

/**
 * Reads a [Route] by its `mode`; a route is written with its own subtype's serializer.
 */
object RouteSerializer : JsonContentPolymorphicSerializer<Route>(Route::class) {
    /**
     * For example, {"mode":"present", ...} selects Route.Present.serializer(). A non-object
     * element, or a mode that is not a primitive, throws inside jsonObject or jsonPrimitive before
     * any mode is matched.
     */
    override fun selectDeserializer(element: JsonElement): DeserializationStrategy<Route> =
        when (val mode = element.jsonObject["mode"]?.jsonPrimitive?.content) {
            "execute" -> Route.Execute.serializer()
            "push" -> Route.Push.serializer()
            "present" -> Route.Present.serializer()
            "external" -> Route.External.serializer()
            else -> throw SerializationException("Unknown route mode: $mode")
        }
}
