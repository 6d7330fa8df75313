package redirection

/**
 * The identifier of a redirection hash built from several [parts] (e.g. a screen name and a
 * title): the parts joined, so that equal parts give equal hashes.
 */
object HashBuilder {
    @JvmStatic
    fun build(vararg parts: String): String = parts.joinToString("|")
}
