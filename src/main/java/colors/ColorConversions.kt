package colors

import com.allevan.interfacekit.color.Color

/** A content colour as the colour int of the current day or night mode. */
object ColorConversions {
    @JvmStatic
    fun toArgb(color: Color): Int = color.toArgb()
}
