package utils

import app.util.unwrap

/** The instance of a resolve result ([unwrap]), as TimeCondition calls it. */
fun unwrapInstance(result: Pair<*, *>?): Any = unwrap(result)
