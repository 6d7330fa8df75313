package com.allevan.interfacekit.color

import android.content.res.ColorStateList

/**
 * Colour styles of the widgets' parts, each overridable in the content's colours under its path
 * (e.g. a link's label at ["item", "text"], its button's background at ["item", "button",
 * "background"]).
 */
class ColorStyles {
    class Styles(@JvmField val item: ColorStyle) {
        /** A part under [key]: its colours' paths and its [button]. */
        class ColorStyle(private val key: String, @JvmField val button: ColorSlot) {
            fun colorsFor(name: String): ArrayList<String> = arrayListOf(key, name)

            /** A button of the part: its colours' paths and its [background]. */
            class ColorSlot(private val path: List<String>, background: Color) {
                @JvmField
                val background = Background(path + "background", background)

                fun colorsFor(name: String): ArrayList<String> = ArrayList(path + name)

                /** The button's background: the content's colour at [path], else [fallback]. */
                class Background(private val path: List<String>, private val fallback: Color) {
                    fun toColorStateList(): ColorStateList = ColorStateList.valueOf(
                        app.ui4.ColorResolver.resolveColor(app.di.locator.ServiceLocator.container, ArrayList(path), fallback),
                    )
                }
            }
        }
    }

    companion object {
        @JvmField
        val DEFAULT_STYLE = Styles(
            Styles.ColorStyle("item", Styles.ColorStyle.ColorSlot(listOf("item", "button"), Color(0xFFF2F2F7.toInt(), 0xFF2C2C2E.toInt()))),
        )
    }
}
