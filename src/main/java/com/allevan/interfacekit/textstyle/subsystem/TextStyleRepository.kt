package com.allevan.interfacekit.textstyle.subsystem

import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.JsonPrimitive
import styling.TextStyleLookup

/**
 * The content's text styles: a tree keyed by the style nodes' keys (for example
 * {"default":{"topBar":{"title":{"normal":"titleM"}}}}) whose leaves name a preset. A style the
 * tree does not give falls back to the first of the fallbacks, then to the caller's preset.
 */
open class TextStyleRepository : TextStyleLookup {
    /** The content's text style tree, null while the content gives none. */
    var styles: JsonObject? = null

    fun resolveStyle(
        path: List<String>,
        type: ResolvedTextStyle.TextStyleType,
        fallbacks: Array<out ResolvedTextStyle>,
    ): ResolvedTextStyle = configured(path)?.style ?: fallbacks.firstOrNull() ?: type.style

    override fun lookup(
        path: List<String>,
        type: ResolvedTextStyle.TextStyleType,
        fallbacks: List<ResolvedTextStyle>,
    ): ResolvedTextStyle = resolveStyle(path, type, fallbacks.toTypedArray())

    private fun configured(path: List<String>): ResolvedTextStyle.TextStyleType? {
        var node: JsonObject = styles ?: return null
        for (key in path.dropLast(1)) node = node[key] as? JsonObject ?: return null
        val name = (node[path.lastOrNull() ?: return null] as? JsonPrimitive)?.takeIf { it.isString }?.content
        return ResolvedTextStyle.TextStyleType.entries.find { it.name == name }
    }
}
