package resolution

import app.util.unwrap

/**
 * The instance of a resolve result ([unwrap]), as DeviceLinkingCommand and
 * PelvaliaRegisteredCondition call it.
 */
fun requireService(result: Pair<*, *>?): Any = unwrap(result)

/** The instance of a resolve result ([unwrap]), as OnboardingPageCompletionCondition calls it. */
fun unwrapInstance(result: Pair<*, *>?): Any = unwrap(result)
