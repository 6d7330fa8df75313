@file:JvmName("DateParser")

package app.util

/**
 * The instance of a resolve result; throws when nothing was bound.
 */
fun unwrap(result: Pair<*, *>?): Any =
    result?.second ?: throw IllegalStateException("No binding resolved")
