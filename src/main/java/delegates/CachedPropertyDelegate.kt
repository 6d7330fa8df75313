package delegates

/**
 * A property's value, kept once [initializer] has given one.
 */
class CachedPropertyDelegate(@JvmField val initializer: Function0<Any?>) {
    @JvmField
    var value: Any? = null
}
