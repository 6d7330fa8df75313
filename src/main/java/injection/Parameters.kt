package injection

/**
 * The parameters of a container lookup ([app.di.binding.BindingParams]), under the name that
 * IsInMyLocationsCondition and IsInMyScheduleCondition give it.
 */
typealias Parameters = app.di.binding.BindingParams
