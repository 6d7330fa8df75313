package parameters

/**
 * The parameters of a container lookup ([app.di.binding.BindingParams]), under the name that
 * OnboardingPageCompletionCondition gives it.
 */
typealias ResolveParameters = app.di.binding.BindingParams
