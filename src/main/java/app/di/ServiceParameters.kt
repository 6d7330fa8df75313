package app.di

/**
 * The parameters of a container lookup ([app.di.binding.BindingParams]), under the name that
 * GeoMapFragment gives it.
 */
typealias ServiceParameters = app.di.binding.BindingParams
