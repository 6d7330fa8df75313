package app.tracking

/**
 * Names one analytics provider, so that event names and parameters can carry a title of their own
 * for it.
 */
data class Provider(val name: String)
