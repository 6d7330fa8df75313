package util

import app.util.unwrap

/** The instance of a resolve result ([unwrap]), as WidgetCollectionFragment calls it. */
fun requireResolved(result: Pair<*, *>?): Any = unwrap(result)

/**
 * The instance of a resolve result ([unwrap]), as IPLocationRestrictedAreaCondition and
 * IsInMyScheduleCondition call it.
 */
fun unwrapService(result: Pair<*, *>?): Any = unwrap(result)
