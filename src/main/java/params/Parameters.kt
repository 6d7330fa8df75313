package params

/**
 * The parameters of a container lookup ([app.di.binding.BindingParams]), under the name that
 * WidgetCollectionFragment gives it.
 */
typealias Parameters = app.di.binding.BindingParams
