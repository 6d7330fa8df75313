package com.allevan.interfacekit.color

import android.content.res.ColorStateList
import app.di.locator.ServiceLocator
import app.ui4.ColorResolver
import kotlinx.serialization.Serializable
import kotlinx.serialization.json.JsonObject

/**
 * override stays untyped JSON and defaults to null, so the key may be omitted.
 */
@Serializable
data class ColorTheme(
    val default: DefaultColors,
    val override: JsonObject? = null,
) {
    /** A group of the theme's colours, overridable by the content under its path. */
    class Group(vararg path: String) {
        @JvmField
        val item = Item(listOf(*path, "item"))

        /** One item of the group (e.g. a search entry's row): its fill, border and texts. */
        class Item(private val path: List<String>) {
            /** The override path of the colour [name] of the item. */
            fun keyPath(name: String): ArrayList<String> = ArrayList(path + name)

            /** The row's background: the content's colour, else white (black at night). */
            @JvmField
            val fill = Fill(path + "fill", Color(0xFFFFFFFF.toInt(), 0xFF000000.toInt()))

            @JvmField
            val border = Border(path + "border")
        }

        class Fill(private val path: List<String>, private val fallback: Color) {
            fun tintList(): ColorStateList =
                ColorStateList.valueOf(ColorResolver.resolveColor(ServiceLocator.container, ArrayList(path), fallback))
        }

        class Border(private val path: List<String>) {
            fun keyPath(name: String): ArrayList<String> = ArrayList(path + name)
        }
    }

    companion object {
        /** The search screen's entries, under "entries". */
        @JvmField
        val entries = Group("entries")
    }
}
