package app.parameters

/**
 * The parameters of a container lookup ([app.di.binding.BindingParams]), under the name that
 * PerformersListFragment gives it.
 */
typealias Parameters = app.di.binding.BindingParams
