package app.di.registry

/**
 * Lifetime of a binding: one shared instance, or a new instance on every resolve.
 */
enum class BindingScope { SINGLETON, PROVIDER }
