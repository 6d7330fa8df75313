package com.allevan.interfacekit.list.initializer

import kotlinx.serialization.json.JsonContentPolymorphicSerializer
import kotlinx.serialization.json.JsonElement
import kotlinx.serialization.json.jsonObject
import kotlinx.serialization.json.jsonPrimitive

/**
 * Reads a list's mode by its `type`: `{"type":"grid","columns":N}` is a grid of N columns, any other
 * type (`{"type":"table","displayImages":true}`) a one-column table.
 */
object ListModeSerializer : JsonContentPolymorphicSerializer<ListMode>(ListMode::class) {
    override fun selectDeserializer(element: JsonElement) =
        if (element.jsonObject["type"]?.jsonPrimitive?.content == "grid") ListMode.Grid.serializer() else ListMode.Table.serializer()
}
