package app.di.parameters

/** The arguments handed to a binding's factory, under the name the screens give them; the same as [app.di.binding.BindingParams]. */
class BindingParams(vararg values: Any?) : app.di.binding.BindingParams(*values)
