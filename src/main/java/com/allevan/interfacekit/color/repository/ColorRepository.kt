package com.allevan.interfacekit.color.repository

import app.util.ColorConverter
import colors.HexColors
import com.allevan.interfacekit.color.ColorConfiguration
import com.allevan.interfacekit.color.ColorsConfiguration
import com.allevan.interfacekit.color.DefaultColors
import com.allevan.interfacekit.color.OverrideColor
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.serialization.json.Json
import kotlinx.serialization.json.JsonElement
import kotlinx.serialization.json.JsonObject

/**
 * The theme colours of the content's colours configuration: its defaults, and the colours it
 * overrides, found by their path in the override tree (for example ["tabBar", "background"]).
 */
class ColorRepository : ColorConfiguration {
    private val defaultColors = MutableStateFlow<DefaultColors?>(null)

    /** The content's colours configuration, null while the content gives none. */
    var configuration: ColorsConfiguration? = null
        set(value) {
            field = value
            defaultColors.value = value?.defaultTheme?.default
        }

    val defaults: StateFlow<DefaultColors?> get() = defaultColors

    /** The overriding colour at [path] for the current day or night mode, or null when none is set. */
    fun getColor(path: List<String>): Int? {
        val leaf = getOverride(path) as? JsonObject ?: return null
        val color = Json.decodeFromJsonElement(OverrideColor.serializer(), leaf)
        val text = (if (ColorConverter.isNightMode()) color.dark ?: color.light else color.light) ?: return null
        return HexColors.parse(text)
    }

    /** The value at [path] of the override tree, or null when it has none there. */
    fun getOverride(path: List<String>): JsonElement? {
        var node: JsonObject = configuration?.defaultTheme?.override ?: return null
        for (key in path.dropLast(1)) node = node[key] as? JsonObject ?: return null
        return node[path.lastOrNull() ?: return null]
    }
}
