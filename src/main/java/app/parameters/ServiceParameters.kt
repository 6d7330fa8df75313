package app.parameters

/**
 * The parameters of a container lookup ([app.di.binding.BindingParams]), under the name that
 * ActivitiesListFragment gives it.
 */
typealias ServiceParameters = app.di.binding.BindingParams
