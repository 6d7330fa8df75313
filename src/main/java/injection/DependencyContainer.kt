package injection

/**
 * The program's container ([app.di.container.DefaultContainer]), under the name that
 * OnboardingPageCompletionCondition gives it.
 */
typealias DependencyContainer = app.di.container.DefaultContainer
