package app.tracking

/**
 * The provider whose title an event name or parameter takes when no other provider has one of
 * its own.
 */
object ProviderDefaults {
    @JvmField
    val defaultProvider: Lazy<Provider> = lazy { Provider("default") }
}
