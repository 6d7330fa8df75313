package E0

import app.util.unwrap

/** The instance of a resolve result ([unwrap]), as DIFeatureResolver calls it. */
fun requireInstance(result: Pair<*, *>?): Any = unwrap(result)
