package app.di.binding

/**
 * The arguments handed to a binding's factory when it is resolved.
 */
open class BindingParams(vararg values: Any?) : gc.a_2(*values) {
    operator fun get(index: Int): Any? = values[index]
}
