package store

/**
 * The built [onboarding.OnboardingRepository], under the name that
 * OnboardingPageCompletionCondition gives it.
 */
typealias OnboardingCompletionStore = onboarding.OnboardingRepository
