package strings

/**
 * Joins the given parts into one string, each written as String.valueOf writes it.
 */
object StringConcat {
    @JvmStatic
    fun concat(vararg parts: Any?): String = parts.joinToString("") { it.toString() }
}
