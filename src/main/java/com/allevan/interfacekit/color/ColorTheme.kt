package com.allevan.interfacekit.color

import kotlinx.serialization.Serializable
import kotlinx.serialization.json.JsonObject

/**
 * override stays untyped JSON and defaults to null, so the key may be omitted.
 */
@Serializable
data class ColorTheme(
    val default: DefaultColors,
    val override: JsonObject? = null,
)
