package app.common

/** Builds URLs from their parts. */
object UrlBuilder {
    /** [base] followed by [path], with one slash between them. */
    @JvmStatic
    fun appendPath(base: String, path: String): String = base.trimEnd('/') + "/" + path.trimStart('/')
}
