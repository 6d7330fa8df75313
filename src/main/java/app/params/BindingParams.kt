package app.params

/** The arguments handed to a binding's factory, under the name the composition locals' defaults give them; the same as [app.di.binding.BindingParams]. */
class BindingParams(vararg values: Any?) : app.di.binding.BindingParams(*values)
