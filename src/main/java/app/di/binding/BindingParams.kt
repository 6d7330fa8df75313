package app.di.binding

/**
 * The arguments handed to a binding's factory when it is resolved.
 */
open class BindingParams(@JvmField vararg val values: Any?) {
    operator fun get(index: Int): Any? = values[index]
}
