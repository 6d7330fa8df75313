package app.di

/**
 * The parameters of a container lookup ([app.di.binding.BindingParams]), under the name that
 * BaseFragment gives it.
 */
typealias Parameters = app.di.binding.BindingParams
