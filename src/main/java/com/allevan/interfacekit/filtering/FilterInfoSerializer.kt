package com.allevan.interfacekit.filtering

import kotlinx.serialization.DeserializationStrategy
import kotlinx.serialization.SerializationException
import kotlinx.serialization.json.JsonContentPolymorphicSerializer
import kotlinx.serialization.json.JsonElement
import kotlinx.serialization.json.jsonObject
import kotlinx.serialization.json.jsonPrimitive

/**
 * A filter's JSON is chosen by its "type": "checkbox" is a [FilterInfo.CheckBox], which writes
 * its type back.
 */
object FilterInfoSerializer : JsonContentPolymorphicSerializer<FilterInfo>(FilterInfo::class) {
    override fun selectDeserializer(element: JsonElement): DeserializationStrategy<FilterInfo> =
        when (val type = element.jsonObject["type"]?.jsonPrimitive?.content) {
            "checkbox" -> FilterInfo.CheckBox.serializer()
            else -> throw SerializationException("Unknown filter type: $type")
        }
}
