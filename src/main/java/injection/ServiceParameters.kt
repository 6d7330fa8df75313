package injection

/**
 * The parameters of a container lookup ([app.di.binding.BindingParams]), under the name that
 * IPLocationRestrictedAreaCondition and SinceLastPageCompletionCondition give it.
 */
typealias ServiceParameters = app.di.binding.BindingParams
