package onboarding

/**
 * The built [app.viewmodel.OnboardingViewModel], under the name that ConcreteRootLayoutManager
 * gives it.
 */
typealias OnboardingScreen = app.viewmodel.OnboardingViewModel
