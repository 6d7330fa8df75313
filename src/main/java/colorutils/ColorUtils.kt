package colorutils

/** Colour arithmetic of the event's views. */
object ColorUtils {
    /** [color] with the alpha of [alphaSource] (its other channels are dropped). */
    fun withAlpha(alphaSource: Int, color: Int): Int = (alphaSource and 0xFF000000.toInt()) or (color and 0x00FFFFFF)
}
