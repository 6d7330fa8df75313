package instances

import app.util.unwrap

/** The instance of a resolve result as [T]; throws, as app.util.unwrap does, when nothing was bound. */
@Suppress("UNCHECKED_CAST")
fun <T> resolveInstance(result: Pair<*, *>?): T = unwrap(result) as T
