package app.di.params

/** The parameters of a container lookup, under the name the screens give them. */
typealias Parameters = app.di.binding.BindingParams
