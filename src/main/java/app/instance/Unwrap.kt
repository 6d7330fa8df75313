package app.instance

import app.util.unwrap

/** The instance of a resolve result ([unwrap]), as FullScreenMediaFragment calls it. */
fun requireInstance(result: Pair<*, *>?): Any = unwrap(result)
