@file:JvmName("Unwrapping")

package app.util

/**
 * The instance of a resolve result; throws when nothing was bound.
 */
fun unwrap(result: Pair<*, *>?): Any =
    result?.second ?: throw IllegalStateException("No binding resolved")

/** The same unwrapping under the name the decompiled code and the screens call it by. */
object DateParser {
    @JvmStatic
    fun unwrap(result: Pair<*, *>?): Any = app.util.unwrap(result)

    @JvmStatic
    fun parse(result: Pair<*, *>?): Any = app.util.unwrap(result)

    @JvmStatic
    fun requireValue(result: Pair<*, *>?): Any = app.util.unwrap(result)
}
