package com.allevan.interfacekit.color

/** The palette's default colours: the loader's, black by day and white at night. */
class ColorPalette(val defaults: Defaults) {
    class Defaults(val loader: Color)

    companion object {
        fun current() = ColorPalette(Defaults(Color(0xFF000000.toInt(), 0xFFFFFFFF.toInt())))
    }
}
