package app.di.binding

/**
 * The arguments handed to a binding's factory when it is resolved.
 */
open class BindingParams(vararg values: Any?) : gc.a_2(*values) {
    operator fun get(index: Int): Any? = values[index]

    companion object {
        /** [params] as the registry takes them: themselves when they are these, else their values. */
        @JvmStatic
        fun of(params: app.binding.registry.BindingParams): BindingParams = params as? BindingParams ?: BindingParams(*params.a)
    }
}
