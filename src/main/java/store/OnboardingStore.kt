package store

/**
 * The built [com.allevan.interfacekit.onboarding.recipe.OnboardingConfigurationHolder], under the
 * name that ConcreteRootLayoutManager gives it.
 */
typealias OnboardingStore = com.allevan.interfacekit.onboarding.recipe.OnboardingConfigurationHolder
