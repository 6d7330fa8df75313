package parameters

/**
 * The parameters of a container lookup ([app.di.binding.BindingParams]), under the name that
 * OneDayDatePicker gives it.
 */
typealias InjectionParameters = app.di.binding.BindingParams
