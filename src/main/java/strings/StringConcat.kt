package strings

/**
 * Joins the text of its parts, as the compiled code's string concatenation does.
 */
object StringConcat {
    @JvmStatic
    fun concat(vararg parts: Any?): String = parts.joinToString("")
}
