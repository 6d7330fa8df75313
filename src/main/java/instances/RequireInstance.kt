package instances

import app.util.unwrap

/** The instance of a resolve result, as its type; throws when nothing was bound. */
@Suppress("UNCHECKED_CAST")
fun <T> requireInstance(result: Pair<*, T>?): T = unwrap(result) as T
