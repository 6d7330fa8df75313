package app.di

import app.util.unwrap

/** The instance of a resolve result ([unwrap]), as GeoMapFragment calls it. */
fun unwrapService(result: Pair<*, *>?): Any = unwrap(result)
