package com.allevan.interfacekit.color

/**
 * The colours of a screen's button, overridden under the screen's key and "button".
 */
class ButtonColors(private val key: String) {
    /** The override path of the button's colour [name] ("background", "text"). */
    fun keys(name: String): ArrayList<String> = arrayListOf(key, "button", name)

    /** A button black with white text by day, white with black text at night. */
    class Defaults {
        val background = Colors(Color(0xFF000000.toInt(), 0xFFFFFFFF.toInt()))
        val text = Colors(Color(0xFFFFFFFF.toInt(), 0xFF000000.toInt()))

        class Colors(val button: Color)
    }

    companion object {
        @JvmStatic
        fun defaults(): Defaults = Defaults()
    }
}
