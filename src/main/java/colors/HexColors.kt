package colors

/**
 * Reads the colours the content writes: "#RRGGBB" or, with alpha last, "#RRGGBBAA".
 */
object HexColors {
    /** The colour as an ARGB int, or null when the text is no such colour. */
    @JvmStatic
    fun parse(text: String): Int? {
        val digits = text.removePrefix("#")
        if (digits.length != 6 && digits.length != 8) return null
        val value = digits.toLongOrNull(16) ?: return null
        return if (digits.length == 6) (0xFF000000 or value).toInt()
        else ((value and 0xFF) shl 24 or (value ushr 8)).toInt()
    }
}
